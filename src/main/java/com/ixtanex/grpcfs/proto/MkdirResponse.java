package com.ixtanex.grpcfs.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MkdirResponse extends GeneratedMessageLite<MkdirResponse, MkdirResponse.Builder> implements MkdirResponseOrBuilder {
   public static final int SUCCESS_FIELD_NUMBER = 1;
   private boolean success_;
   public static final int PATH_FIELD_NUMBER = 2;
   private String path_ = "";
   private static final MkdirResponse DEFAULT_INSTANCE;
   private static volatile Parser<MkdirResponse> PARSER;

   private MkdirResponse() {
   }

   public boolean getSuccess() {
      return this.success_;
   }

   private void setSuccess(boolean value) {
      this.success_ = value;
   }

   private void clearSuccess() {
      this.success_ = false;
   }

   public String getPath() {
      return this.path_;
   }

   public ByteString getPathBytes() {
      return ByteString.copyFromUtf8(this.path_);
   }

   private void setPath(String value) {
      value.getClass();
      this.path_ = value;
   }

   private void clearPath() {
      this.path_ = getDefaultInstance().getPath();
   }

   private void setPathBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.path_ = value.toStringUtf8();
   }

   public static MkdirResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MkdirResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MkdirResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MkdirResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MkdirResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static MkdirResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MkdirResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static MkdirResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static MkdirResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static MkdirResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static MkdirResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static MkdirResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(MkdirResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new MkdirResponse();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"success_", "path_"};
            String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<MkdirResponse> parser = PARSER;
            if (parser == null) {
               synchronized(MkdirResponse.class) {
                  parser = PARSER;
                  if (parser == null) {
                     PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static MkdirResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<MkdirResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      MkdirResponse defaultInstance = new MkdirResponse();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(MkdirResponse.class, defaultInstance);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MkdirResponse, Builder> implements MkdirResponseOrBuilder {
      private Builder() {
         super(MkdirResponse.DEFAULT_INSTANCE);
      }

      public boolean getSuccess() {
         return this.instance.getSuccess();
      }

      public Builder setSuccess(boolean value) {
         this.copyOnWrite();
         this.instance.setSuccess(value);
         return this;
      }

      public Builder clearSuccess() {
         this.copyOnWrite();
         this.instance.clearSuccess();
         return this;
      }

      public String getPath() {
         return this.instance.getPath();
      }

      public ByteString getPathBytes() {
         return this.instance.getPathBytes();
      }

      public Builder setPath(String value) {
         this.copyOnWrite();
         this.instance.setPath(value);
         return this;
      }

      public Builder clearPath() {
         this.copyOnWrite();
         this.instance.clearPath();
         return this;
      }

      public Builder setPathBytes(ByteString value) {
         this.copyOnWrite();
         this.instance.setPathBytes(value);
         return this;
      }
   }
}
