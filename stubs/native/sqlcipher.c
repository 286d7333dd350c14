/*
 * Stand-in, under the host only, for SQLCipher's native library libsqlcipher.so, which is built
 * for Android's C library and cannot load on the JVM. The build compiles this file with the
 * host's gcc into target/native/libsqlcipher.so, on the tests' java.library.path, so that the
 * program's System.loadLibrary("sqlcipher") succeeds. It holds no code: the classes of
 * net.zetetic.database.sqlcipher are stood in for in Kotlin (stubs/net/zetetic/...), over the
 * framework SQLite that Robolectric provides.
 */
int sqlcipher_stand_in;
