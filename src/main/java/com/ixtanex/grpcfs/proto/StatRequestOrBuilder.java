/*
 * Path getters implemented by StatRequest and its Builder, as a String or as UTF-8 bytes.
 */
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StatRequestOrBuilder extends MessageLiteOrBuilder {
   String getPath();

   ByteString getPathBytes();
}
