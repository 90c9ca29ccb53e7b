package com.ixtanex.grpcfs

import android.content.Context
import android.util.Log
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.jsbridge.Promise
import com.zenlafen.tasm.LynxEnv
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Native module exposing remote-filesystem (gRPC) methods to the JS side,
 * registered under the name `LaunchGrpcFs`.
 */
class LaunchGrpcFsModule(context: Context) : LynxModule(context) {
  /**
   * One worker thread, so list and stat requests run one at a time in submission order, off the
   * calling thread.
   */
  private val executor = Executors.newSingleThreadExecutor()

  /** Lazily-built shared plaintext channel to the file service. */
  private val channel: ManagedChannel by lazy {
    ManagedChannelBuilder.forAddress(HOST, PORT)
        .usePlaintext()
        .build()
  }

  private val client: GrpcFsClient by lazy { GrpcFsClient(channel) }

  /**
   * Resolve with a JSON array string of the FileInfo entries directly under
   * [path]. Blank [path] defaults to the filesystem root. On failure the
   * promise is rejected with the throwable message.
   */
  @LynxMethod
  fun list(path: String, promise: Promise) {
    // The gRPC call blocks, so it runs on the executor instead of the thread Lynx calls in on.
    executor.execute {
      // Whitespace-only paths count as blank too, so "  " becomes "/".
      val p = if (path.isBlank()) ROOT else path
      try {
        promise.resolve(GrpcFsCodec.encodeFiles(client.list(p)))
      } catch (t: Throwable) {
        // Throwable.message can be null, so a fixed fallback keeps the rejection non-empty.
        promise.reject(t.message ?: "LaunchGrpcFs: list failed")
      }
    }
  }

  /**
   * Resolve with a JSON object string of the [FileInfo] for [path]. Blank
   * [path] defaults to the filesystem root. On failure the promise is
   * rejected with the throwable message.
   */
  @LynxMethod
  fun stat(path: String, promise: Promise) {
    executor.execute {
      val p = if (path.isBlank()) ROOT else path
      try {
        promise.resolve(GrpcFsCodec.encodeFileInfo(client.stat(p)))
      } catch (t: Throwable) {
        promise.reject(t.message ?: "LaunchGrpcFs: stat failed")
      }
    }
  }

  /** Download is not implemented; always rejects. */
  @LynxMethod
  fun download(path: String, promise: Promise) {
    promise.reject("LaunchGrpcFs: download not implemented")
  }

  /** Upload is not implemented; always rejects. */
  @LynxMethod
  fun upload(path: String, promise: Promise) {
    promise.reject("LaunchGrpcFs: upload not implemented")
  }

  override fun destroy() {
    // Shutdown waits at most SHUTDOWN_TIMEOUT_MS (1000 ms); any failure is only logged so the
    // executor and super.destroy still run.
    runCatching { channel.shutdownNow().awaitTermination(SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS) }
        .onFailure { Log.w(TAG, "destroy: channel shutdown failed: ${it.message}") }
    executor.shutdownNow()
    super.destroy()
  }

  companion object {
    /** Module name registered with Lynx JSB. */
    const val NAME = "LaunchGrpcFs"

    private const val TAG = "LaunchGrpcFsModule"
    private const val HOST = "fs-host.example"
    private const val PORT = 50051
    private const val ROOT = "/"
    private const val SHUTDOWN_TIMEOUT_MS = 1000L

    /**
     * Must run before Lynx resolves NAME, or JS calls to LaunchGrpcFs find no module.
     */
    fun register() {
      Log.d(TAG, "register: registering native module '$NAME'")
      LynxEnv.inst().registerModule(NAME, LaunchGrpcFsModule::class.java)
    }
  }
}
