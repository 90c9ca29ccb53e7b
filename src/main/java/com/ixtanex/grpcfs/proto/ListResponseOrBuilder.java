/*
 * Read-only view of a list response's repeated FileInfo entries: the whole list, one entry by
 * index, or their count.
 */
package com.ixtanex.grpcfs.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ListResponseOrBuilder extends MessageLiteOrBuilder {
   List<FileInfo> getFilesList();

   FileInfo getFiles(int index);

   int getFilesCount();
}
