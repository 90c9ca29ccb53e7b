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

public final class StatResponse extends GeneratedMessageLite<StatResponse, StatResponse.Builder> implements StatResponseOrBuilder {
   private int bitField0_;
   public static final int INFO_FIELD_NUMBER = 1;
   private FileInfo info_;
   private static final StatResponse DEFAULT_INSTANCE;
   private static volatile Parser<StatResponse> PARSER;

   private StatResponse() {
   }

   public boolean hasInfo() {
      return (this.bitField0_ & 1) != 0;
   }

   public FileInfo getInfo() {
      return this.info_ == null ? FileInfo.getDefaultInstance() : this.info_;
   }

   private void setInfo(FileInfo value) {
      value.getClass();
      this.info_ = value;
      this.bitField0_ |= 1;
   }

   private void mergeInfo(FileInfo value) {
      value.getClass();
      if (this.info_ != null && this.info_ != FileInfo.getDefaultInstance()) {
         this.info_ = FileInfo.newBuilder(this.info_).mergeFrom(value).buildPartial();
      } else {
         this.info_ = value;
      }

      this.bitField0_ |= 1;
   }

   private void clearInfo() {
      this.info_ = null;
      this.bitField0_ &= -2;
   }

   public static StatResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StatResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StatResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StatResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StatResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StatResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StatResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StatResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static StatResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StatResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StatResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(StatResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new StatResponse();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "info_"};
            String info = "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<StatResponse> parser = PARSER;
            if (parser == null) {
               synchronized(StatResponse.class) {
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

   public static StatResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<StatResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      StatResponse defaultInstance = new StatResponse();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(StatResponse.class, defaultInstance);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<StatResponse, Builder> implements StatResponseOrBuilder {
      private Builder() {
         super(StatResponse.DEFAULT_INSTANCE);
      }

      public boolean hasInfo() {
         return this.instance.hasInfo();
      }

      public FileInfo getInfo() {
         return this.instance.getInfo();
      }

      public Builder setInfo(FileInfo value) {
         this.copyOnWrite();
         this.instance.setInfo(value);
         return this;
      }

      public Builder setInfo(FileInfo.Builder builderForValue) {
         this.copyOnWrite();
         this.instance.setInfo(builderForValue.build());
         return this;
      }

      public Builder mergeInfo(FileInfo value) {
         this.copyOnWrite();
         this.instance.mergeInfo(value);
         return this;
      }

      public Builder clearInfo() {
         this.copyOnWrite();
         this.instance.clearInfo();
         return this;
      }
   }
}
