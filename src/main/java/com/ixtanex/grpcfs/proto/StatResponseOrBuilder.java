/*
 * Read view implemented by StatResponse and its Builder.
 */
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatResponseOrBuilder extends MessageLiteOrBuilder {
   boolean hasInfo();

   /**
    * When info is unset, this returns FileInfo's default instance rather than null; use hasInfo to
    * tell the two cases apart.
    */
   FileInfo getInfo();
}
