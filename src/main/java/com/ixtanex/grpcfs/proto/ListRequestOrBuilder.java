/*
 * Read access to the path field, shared by ListRequest and its Builder.
 */
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ListRequestOrBuilder extends MessageLiteOrBuilder {
   String getPath();

   ByteString getPathBytes();
}
