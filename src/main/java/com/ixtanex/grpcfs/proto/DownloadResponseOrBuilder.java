package com.ixtanex.grpcfs.proto;

/**
 * Shared by DownloadResponse and its Builder; unset chunk data reads as empty.
 */
public interface DownloadResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes chunk_data = 1;</code>
     *
     * @return The chunkData.
     */
    com.google.protobuf.ByteString getChunkData();
}
