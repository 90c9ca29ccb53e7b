// Stand-in for protoc-gen-grpc-java's FileServiceGrpc: only the List/Stat descriptors and the blocking stub.
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.MessageLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;

/**
 * Holds the client-side parts of two unary calls: their method descriptors and a blocking stub
 * that works over any Channel.
 */
public final class FileServiceGrpc {
   public static final String SERVICE_NAME = "grpcfs.FileService";
   /**
    * Built once when the class loads. The response marshaller decodes replies as the given default
    * instance's type, so these types have to match what the server sends.
    */
   private static final MethodDescriptor<ListRequest, ListResponse> LIST_METHOD = unary("List", ListRequest.getDefaultInstance(), ListResponse.getDefaultInstance());
   private static final MethodDescriptor<StatRequest, StatResponse> STAT_METHOD = unary("Stat", StatRequest.getDefaultInstance(), StatResponse.getDefaultInstance());

   private FileServiceGrpc() {
   }

   /**
    * generateFullMethodName joins service and method with a slash, giving for example
    * grpcfs.FileService/List; the lite marshallers encode protobuf-lite messages.
    */
   private static <Req extends MessageLite, Resp extends MessageLite> MethodDescriptor<Req, Resp> unary(String name, Req request, Resp response) {
      return MethodDescriptor.<Req, Resp>newBuilder()
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
            .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
            .build();
   }

   public static MethodDescriptor<ListRequest, ListResponse> getListMethod() {
      return LIST_METHOD;
   }

   public static MethodDescriptor<StatRequest, StatResponse> getStatMethod() {
      return STAT_METHOD;
   }

   /**
    * Starts with default call options. Deadlines and other options are added through the stub's
    * with-methods, which call build to make a copy.
    */
   public static FileServiceBlockingStub newBlockingStub(Channel channel) {
      return new FileServiceBlockingStub(channel, CallOptions.DEFAULT);
   }

   public static final class FileServiceBlockingStub extends AbstractBlockingStub<FileServiceBlockingStub> {
      private FileServiceBlockingStub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      @Override
      protected FileServiceBlockingStub build(Channel channel, CallOptions callOptions) {
         return new FileServiceBlockingStub(channel, callOptions);
      }

      /**
       * Blocks the calling thread until the reply arrives; a failed call surfaces from ClientCalls
       * as a StatusRuntimeException.
       */
      public ListResponse list(ListRequest request) {
         return ClientCalls.blockingUnaryCall(this.getChannel(), LIST_METHOD, this.getCallOptions(), request);
      }

      public StatResponse stat(StatRequest request) {
         return ClientCalls.blockingUnaryCall(this.getChannel(), STAT_METHOD, this.getCallOptions(), request);
      }
   }
}
