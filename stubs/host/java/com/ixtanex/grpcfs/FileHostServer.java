/* Stand-in for the remote file host (not in this repo): a FileService gRPC server over a local directory. */
package com.ixtanex.grpcfs;

import com.ixtanex.grpcfs.proto.FileInfo;
import com.ixtanex.grpcfs.proto.FileServiceGrpc;
import com.ixtanex.grpcfs.proto.ListRequest;
import com.ixtanex.grpcfs.proto.ListResponse;
import com.ixtanex.grpcfs.proto.StatRequest;
import com.ixtanex.grpcfs.proto.StatResponse;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Serves List and Stat for paths relative to {@code root} ("/" is the root), on 127.0.0.1 only. */
public final class FileHostServer implements AutoCloseable {
  public static final int DEFAULT_PORT = 50051;

  private final Path root;
  private final Server server;

  private FileHostServer(Path root, int port) {
    this.root = root.toAbsolutePath().normalize();
    ServerServiceDefinition service =
        ServerServiceDefinition.builder(FileServiceGrpc.SERVICE_NAME)
            .addMethod(FileServiceGrpc.getListMethod(), ServerCalls.asyncUnaryCall(this::list))
            .addMethod(FileServiceGrpc.getStatMethod(), ServerCalls.asyncUnaryCall(this::stat))
            .build();
    this.server =
        OkHttpServerBuilder.forPort(
                new InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
            .addService(service)
            .build();
  }

  public static FileHostServer start(Path root, int port) throws IOException {
    FileHostServer host = new FileHostServer(root, port);
    host.server.start();
    return host;
  }

  @Override
  public void close() {
    try {
      server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  private void list(ListRequest request, StreamObserver<ListResponse> out) {
    reply(out, () -> {
      Path dir = resolve(request.getPath());
      List<Path> children;
      try (Stream<Path> s = Files.list(dir)) {
        children = s.sorted(Comparator.comparing(p -> p.getFileName().toString())).collect(Collectors.toList());
      }
      ListResponse.Builder response = ListResponse.newBuilder();
      for (Path child : children) response.addFiles(info(child));
      return response.build();
    }, request.getPath());
  }

  private void stat(StatRequest request, StreamObserver<StatResponse> out) {
    reply(out, () -> StatResponse.newBuilder().setInfo(info(resolve(request.getPath()))).build(), request.getPath());
  }

  /** Maps a request path onto the served root; a path that leaves the root is reported as missing. */
  private Path resolve(String path) throws NoSuchFileException {
    Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
    if (!file.startsWith(root)) throw new NoSuchFileException(path);
    return file;
  }

  private FileInfo info(Path file) throws IOException {
    PosixFileAttributes attrs = Files.readAttributes(file, PosixFileAttributes.class);
    int mode = 0;
    for (PosixFilePermission p : attrs.permissions()) mode |= 0400 >> p.ordinal();
    String rel = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
    return FileInfo.newBuilder()
        .setName(file.equals(root) ? "/" : file.getFileName().toString())
        .setSize(attrs.size())
        .setIsDir(attrs.isDirectory())
        .setMode(mode)
        .setModTime(attrs.lastModifiedTime().toMillis())
        .setPath("/" + rel)
        .build();
  }

  private interface Call<T> {
    T run() throws IOException;
  }

  private static <T> void reply(StreamObserver<T> out, Call<T> call, String path) {
    try {
      out.onNext(call.run());
      out.onCompleted();
    } catch (NoSuchFileException e) {
      out.onError(new StatusException(Status.NOT_FOUND.withDescription("no such file: " + path)));
    } catch (IOException e) {
      out.onError(new StatusException(Status.UNKNOWN.withDescription(e.getClass().getSimpleName() + ": " + path)));
    }
  }

  public static void main(String[] args) throws Exception {
    Path root = Paths.get(args[0]);
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    FileHostServer host = start(root, port);
    System.out.println("FileHostServer serving " + host.root + " on 127.0.0.1:" + host.server.getPort());
    host.server.awaitTermination();
  }
}
