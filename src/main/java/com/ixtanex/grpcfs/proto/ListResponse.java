package com.ixtanex.grpcfs.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListResponse extends GeneratedMessageLite<ListResponse, ListResponse.Builder> implements ListResponseOrBuilder {
   public static final int FILES_FIELD_NUMBER = 1;
   private ProtobufList<FileInfo> files_ = emptyProtobufList();
   private static final ListResponse DEFAULT_INSTANCE;
   private static volatile Parser<ListResponse> PARSER;

   private ListResponse() {
   }

   public List<FileInfo> getFilesList() {
      return this.files_;
   }

   public List<? extends FileInfoOrBuilder> getFilesOrBuilderList() {
      return this.files_;
   }

   public int getFilesCount() {
      return this.files_.size();
   }

   public FileInfo getFiles(int index) {
      return this.files_.get(index);
   }

   public FileInfoOrBuilder getFilesOrBuilder(int index) {
      return this.files_.get(index);
   }

   private void ensureFilesIsMutable() {
      ProtobufList<FileInfo> tmp = this.files_;
      if (!tmp.isModifiable()) {
         this.files_ = GeneratedMessageLite.mutableCopy(tmp);
      }
   }

   private void setFiles(int index, FileInfo value) {
      value.getClass();
      this.ensureFilesIsMutable();
      this.files_.set(index, value);
   }

   private void addFiles(FileInfo value) {
      value.getClass();
      this.ensureFilesIsMutable();
      this.files_.add(value);
   }

   private void addFiles(int index, FileInfo value) {
      value.getClass();
      this.ensureFilesIsMutable();
      this.files_.add(index, value);
   }

   private void addAllFiles(Iterable<? extends FileInfo> values) {
      this.ensureFilesIsMutable();
      AbstractMessageLite.addAll(values, this.files_);
   }

   private void clearFiles() {
      this.files_ = emptyProtobufList();
   }

   private void removeFiles(int index) {
      this.ensureFilesIsMutable();
      this.files_.remove(index);
   }

   public static ListResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ListResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ListResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(ListResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ListResponse();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"files_", FileInfo.class};
            String info = "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<ListResponse> parser = PARSER;
            if (parser == null) {
               synchronized(ListResponse.class) {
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

   public static ListResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ListResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      ListResponse defaultInstance = new ListResponse();
      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(ListResponse.class, defaultInstance);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ListResponse, Builder> implements ListResponseOrBuilder {
      private Builder() {
         super(ListResponse.DEFAULT_INSTANCE);
      }

      public List<FileInfo> getFilesList() {
         return Collections.unmodifiableList(this.instance.getFilesList());
      }

      public int getFilesCount() {
         return this.instance.getFilesCount();
      }

      public FileInfo getFiles(int index) {
         return this.instance.getFiles(index);
      }

      public Builder setFiles(int index, FileInfo value) {
         this.copyOnWrite();
         this.instance.setFiles(index, value);
         return this;
      }

      public Builder setFiles(int index, FileInfo.Builder builderForValue) {
         this.copyOnWrite();
         this.instance.setFiles(index, builderForValue.build());
         return this;
      }

      public Builder addFiles(FileInfo value) {
         this.copyOnWrite();
         this.instance.addFiles(value);
         return this;
      }

      public Builder addFiles(int index, FileInfo value) {
         this.copyOnWrite();
         this.instance.addFiles(index, value);
         return this;
      }

      public Builder addFiles(FileInfo.Builder builderForValue) {
         this.copyOnWrite();
         this.instance.addFiles(builderForValue.build());
         return this;
      }

      public Builder addFiles(int index, FileInfo.Builder builderForValue) {
         this.copyOnWrite();
         this.instance.addFiles(index, builderForValue.build());
         return this;
      }

      public Builder addAllFiles(Iterable<? extends FileInfo> values) {
         this.copyOnWrite();
         this.instance.addAllFiles(values);
         return this;
      }

      public Builder clearFiles() {
         this.copyOnWrite();
         this.instance.clearFiles();
         return this;
      }

      public Builder removeFiles(int index) {
         this.copyOnWrite();
         this.instance.removeFiles(index);
         return this;
      }
   }
}
