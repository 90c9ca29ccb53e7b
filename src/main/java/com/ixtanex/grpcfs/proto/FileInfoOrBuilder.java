package com.ixtanex.grpcfs.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FileInfoOrBuilder extends MessageLiteOrBuilder {
   String getName();

   ByteString getNameBytes();

   long getSize();

   boolean getIsDir();

   /**
    * uint32 on the wire, held in a Java int.
    */
   int getMode();

   long getModTime();

   String getPath();

   ByteString getPathBytes();
}
