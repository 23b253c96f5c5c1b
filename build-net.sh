#!/usr/bin/env bash
# Test-time network and native pieces, made at build time (nothing binary is committed):
#  target/net/server.p12      key + self-signed cert (SAN = every host name the code uses), for the local server
#  target/net/truststore.p12  that cert only, for -Djavax.net.ssl.trustStore
#  target/net/hosts           JVM hosts file (-Djdk.net.hosts.file): those names -> 127.0.0.1 (another loopback address for another build folder)
#  target/native/libwlh.so    JNI stand-in for the SDK's native library "wlh" (-Djava.library.path)
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:-$BASE/target}
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
PASS=changeit
HOSTS=(api.example gapi.service.example file.service.example files.upload.example
       gapi.example api.agreements.example gateway.example server.example)

mkdir -p "$OUT/net" "$OUT/native"

# ---- hosts file: only these names resolve (everything else: UnknownHostException) ----
# a build in another folder (-Dbuild.dir) gets a loopback address of its own, so that test runs side by side
# don't meet on one port; the server binds where these names point
LOOP=127.0.0.1
[ "$OUT" = "$BASE/target" ] || LOOP=127.0.$(( $(echo "$OUT" | cksum | cut -d' ' -f1) % 250 + 1 )).1
[ -s "$OUT/net/hosts" ] || { echo "127.0.0.1 localhost"; echo "$LOOP ${HOSTS[*]}"; } > "$OUT/net/hosts"

# ---- keystore + truststore (made once; delete target/net to renew) ----
if [ ! -s "$OUT/net/server.p12" ] || [ ! -s "$OUT/net/truststore.p12" ]; then
  rm -f "$OUT/net/server.p12" "$OUT/net/truststore.p12" "$OUT/net/server.crt"
  SAN=$(printf 'dns:%s,' "${HOSTS[@]}"); SAN="${SAN}dns:localhost,ip:127.0.0.1"
  "$JH/bin/keytool" -genkeypair -alias devserver -keyalg RSA -keysize 2048 -validity 3650 \
      -dname "CN=api.example, O=local test server" -ext "SAN=$SAN" \
      -keystore "$OUT/net/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
  "$JH/bin/keytool" -exportcert -rfc -alias devserver -keystore "$OUT/net/server.p12" \
      -storepass "$PASS" -file "$OUT/net/server.crt"
  "$JH/bin/keytool" -importcert -noprompt -alias devserver -file "$OUT/net/server.crt" \
      -keystore "$OUT/net/truststore.p12" -storetype PKCS12 -storepass "$PASS"
  echo "build-net: made $OUT/net/server.p12 and truststore.p12 (SAN=$SAN)"
fi

# ---- libwlh.so ----
SRC=$BASE/stubs/native/wlh.c
if [ -f "$SRC" ] && { [ ! -f "$OUT/native/libwlh.so" ] || [ "$SRC" -nt "$OUT/native/libwlh.so" ]; }; then
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -o "$OUT/native/libwlh.so" "$SRC"
  echo "build-net: compiled $OUT/native/libwlh.so (JNI headers from $JH/include)"
fi
