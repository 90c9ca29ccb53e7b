package com.ixtanex.grpcfs.proto;

/**
 * Shared by DownloadRequest and its Builder, so either one can supply the path.
 */
public interface DownloadRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string path = 1;</code>
     *
     * @return The path.
     */
    String getPath();

    /**
     * <code>string path = 1;</code>
     *
     * @return The bytes for path.
     */
    com.google.protobuf.ByteString
    getPathBytes();
}
