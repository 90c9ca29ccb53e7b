package com.ixtanex.grpcfs.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DownloadResponse extends
        com.google.protobuf.GeneratedMessageLite<
                DownloadResponse, DownloadResponse.Builder> implements
        DownloadResponseOrBuilder {
    private DownloadResponse() {
        chunkData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int CHUNK_DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString chunkData_;

    /**
     * <code>bytes chunk_data = 1;</code>
     *
     * @return The chunkData.
     */
    @Override
    public com.google.protobuf.ByteString getChunkData() {
        return chunkData_;
    }

    /**
     * <code>bytes chunk_data = 1;</code>
     *
     * @param value The chunkData to set.
     */
    private void setChunkData(com.google.protobuf.ByteString value) {
        value.getClass();

        chunkData_ = value;
    }

    /**
     * <code>bytes chunk_data = 1;</code>
     */
    private void clearChunkData() {

        chunkData_ = getDefaultInstance().getChunkData();
    }

    public static DownloadResponse parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DownloadResponse parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DownloadResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DownloadResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DownloadResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DownloadResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DownloadResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DownloadResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DownloadResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DownloadResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DownloadResponse parseFrom(
            com.google.protobuf.CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DownloadResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DownloadResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DownloadResponse, Builder> implements
            DownloadResponseOrBuilder {
        // Construct using com.ixtanex.grpcfs.proto.DownloadResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes chunk_data = 1;</code>
         *
         * @return The chunkData.
         */
        @Override
        public com.google.protobuf.ByteString getChunkData() {
            return instance.getChunkData();
        }

        /**
         * <code>bytes chunk_data = 1;</code>
         *
         * @param value The chunkData to set.
         * @return This builder for chaining.
         */
        public Builder setChunkData(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setChunkData(value);
            return this;
        }

        /**
         * <code>bytes chunk_data = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChunkData() {
            copyOnWrite();
            instance.clearChunkData();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DownloadResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "chunkData_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DownloadResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DownloadResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DownloadResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final DownloadResponse DEFAULT_INSTANCE;

    static {
        DownloadResponse defaultInstance = new DownloadResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DownloadResponse.class, defaultInstance);
    }

    public static DownloadResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DownloadResponse> PARSER;

    public static com.google.protobuf.Parser<DownloadResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
