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

public final class FileInfo extends GeneratedMessageLite<FileInfo, FileInfo.Builder> implements FileInfoOrBuilder {
   public static final int NAME_FIELD_NUMBER = 1;
   private String name_ = "";
   public static final int SIZE_FIELD_NUMBER = 2;
   private long size_;
   public static final int IS_DIR_FIELD_NUMBER = 3;
   private boolean isDir_;
   public static final int MODE_FIELD_NUMBER = 4;
   private int mode_;
   public static final int MOD_TIME_FIELD_NUMBER = 5;
   private long modTime_;
   public static final int PATH_FIELD_NUMBER = 6;
   private String path_ = "";
   private static final FileInfo DEFAULT_INSTANCE;
   private static volatile Parser<FileInfo> PARSER;

   private FileInfo() {
   }

   public String getName() {
      return this.name_;
   }

   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   private void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   private void setNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   public long getSize() {
      return this.size_;
   }

   private void setSize(long value) {
      this.size_ = value;
   }

   private void clearSize() {
      this.size_ = 0L;
   }

   public boolean getIsDir() {
      return this.isDir_;
   }

   private void setIsDir(boolean value) {
      this.isDir_ = value;
   }

   private void clearIsDir() {
      this.isDir_ = false;
   }

   public int getMode() {
      return this.mode_;
   }

   private void setMode(int value) {
      this.mode_ = value;
   }

   private void clearMode() {
      this.mode_ = 0;
   }

   public long getModTime() {
      return this.modTime_;
   }

   private void setModTime(long value) {
      this.modTime_ = value;
   }

   private void clearModTime() {
      this.modTime_ = 0L;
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

   public static FileInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FileInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static FileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FileInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static FileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FileInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static FileInfo parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static FileInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static FileInfo parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static FileInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static FileInfo parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static FileInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(FileInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new FileInfo();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"name_", "size_", "isDir_", "mode_", "modTime_", "path_"};
            String info = "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0002\u0003\u0007\u0004\u000b\u0005\u0002\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<FileInfo> parser = PARSER;
            if (parser == null) {
               synchronized(FileInfo.class) {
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

   public static FileInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<FileInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      FileInfo defaultInstance = new FileInfo();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(FileInfo.class, defaultInstance);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<FileInfo, Builder> implements FileInfoOrBuilder {
      private Builder() {
         super(FileInfo.DEFAULT_INSTANCE);
      }

      public String getName() {
         return this.instance.getName();
      }

      public ByteString getNameBytes() {
         return this.instance.getNameBytes();
      }

      public Builder setName(String value) {
         this.copyOnWrite();
         this.instance.setName(value);
         return this;
      }

      public Builder clearName() {
         this.copyOnWrite();
         this.instance.clearName();
         return this;
      }

      public Builder setNameBytes(ByteString value) {
         this.copyOnWrite();
         this.instance.setNameBytes(value);
         return this;
      }

      public long getSize() {
         return this.instance.getSize();
      }

      public Builder setSize(long value) {
         this.copyOnWrite();
         this.instance.setSize(value);
         return this;
      }

      public Builder clearSize() {
         this.copyOnWrite();
         this.instance.clearSize();
         return this;
      }

      public boolean getIsDir() {
         return this.instance.getIsDir();
      }

      public Builder setIsDir(boolean value) {
         this.copyOnWrite();
         this.instance.setIsDir(value);
         return this;
      }

      public Builder clearIsDir() {
         this.copyOnWrite();
         this.instance.clearIsDir();
         return this;
      }

      public int getMode() {
         return this.instance.getMode();
      }

      public Builder setMode(int value) {
         this.copyOnWrite();
         this.instance.setMode(value);
         return this;
      }

      public Builder clearMode() {
         this.copyOnWrite();
         this.instance.clearMode();
         return this;
      }

      public long getModTime() {
         return this.instance.getModTime();
      }

      public Builder setModTime(long value) {
         this.copyOnWrite();
         this.instance.setModTime(value);
         return this;
      }

      public Builder clearModTime() {
         this.copyOnWrite();
         this.instance.clearModTime();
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
