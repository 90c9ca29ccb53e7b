package com.ixtanex.grpcfs

import com.ixtanex.grpcfs.proto.FileInfo
import com.ixtanex.grpcfs.proto.FileServiceGrpc
import com.ixtanex.grpcfs.proto.ListRequest
import com.ixtanex.grpcfs.proto.StatRequest
import io.grpc.Channel

/**
 * Thin wrapper over the generated [FileServiceGrpc] blocking stub, built on
 * the given [Channel].
 */
class GrpcFsClient(private val channel: Channel) {
  /**
   * Blocking stub: each call waits on the calling thread, so the module runs these calls on its
   * background executor.
   */
  private val stub =
      FileServiceGrpc.newBlockingStub(channel)

  /** Blocking list of direct children at [path]. */
  fun list(path: String): List<FileInfo> =
      stub.list(ListRequest.newBuilder().setPath(path).build()).filesList

  /** Blocking stat of [path]. */
  fun stat(path: String): FileInfo =
      stub.stat(StatRequest.newBuilder().setPath(path).build()).info
}
