/*
 * Read-only getters implemented by both MkdirResponse and its Builder; the path is available as a
 * String or as UTF-8 bytes.
 */
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MkdirResponseOrBuilder extends MessageLiteOrBuilder {
   boolean getSuccess();

   String getPath();

   ByteString getPathBytes();
}
