#!/bin/sh
# Stand-in for the app's backend, for tests and the start command; not the real server.
# Creates the stand-in server's self-signed TLS certificate: OUT/server.p12 (key store, alias stub)
# and OUT/truststore.p12 (that certificate only), both PKCS12 with password changeit.
# Usage: make-tls.sh OUT   (e.g. make-tls.sh target/stub-tls)
set -e
out="${1:?usage: make-tls.sh OUTPUT_FOLDER}"
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/stub.cer"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=secure2.vendor.example, O=Stand-in server" \
  -ext "SAN=dns:secure2.vendor.example,dns:demo.vendor.example,dns:nz3.test.vendor.example,dns:au4.test.othervendor.example,dns:localhost,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -noprompt -alias stub -rfc -file "$out/stub.cer" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit
keytool -importcert -noprompt -alias stub -file "$out/stub.cer" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass changeit
