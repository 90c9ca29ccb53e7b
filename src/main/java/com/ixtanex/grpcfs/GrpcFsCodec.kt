package com.ixtanex.grpcfs

import com.ixtanex.grpcfs.proto.FileInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Pure JSON encoders that turn protobuf [FileInfo] messages into the plain
 * JSON strings the JS-facing native-module methods resolve with.
 */
object GrpcFsCodec {
  /** Encode a list of file infos as a JSON array string. */
  @Throws(JSONException::class)
  fun encodeFiles(files: List<FileInfo>): String {
    // An empty list still encodes as "[]", never as null.
    val arr = JSONArray()
    for (info in files) arr.put(encodeFileInfoObject(info))
    return arr.toString()
  }

  /** Encode a single file info as a JSON object string. */
  @Throws(JSONException::class)
  fun encodeFileInfo(info: FileInfo): String = encodeFileInfoObject(info).toString()

  /**
   * list and stat share this encoder, so array entries and single stat results always carry the
   * same six keys.
   */
  @Throws(JSONException::class)
  private fun encodeFileInfoObject(info: FileInfo): JSONObject =
      JSONObject()
          .put("name", info.name)
          .put("size", info.size)
          .put("isDir", info.isDir)
          .put("mode", info.mode)
          .put("modTime", info.modTime)
          .put("path", info.path)
}
