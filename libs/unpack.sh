#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $1/aar-files: their classes (classes.jar and
# libs/*.jar) go to $1/classes, their res, assets and manifest stay in $1/aars/<name> for aapt, and
# $1/aar-res.txt lists "<res dir> <package>" for each AAR that has resources. The paging jars are
# joined in $1/paging-in.jar for relocation; androidx.test:monitor's classes go to $1/test-libs.
set -euo pipefail
target=$1
classes=$target/classes
rm -rf "$target/aars" "$target/assets" "$target/test-libs" "$target/paging-in"
mkdir -p "$classes" "$target/aars" "$target/assets" "$target/test-libs" "$target/paging-in"
: > "$target/aar-res.txt"

unjar() { # jar, destination: keeps META-INF/*.kotlin_module, drops the jar's manifest
  unzip -qo "$1" -d "$2"
  rm -f "$2/META-INF/MANIFEST.MF"
}

for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unjar "$jar" "$classes"; done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    echo "$dir/res $package" >> "$target/aar-res.txt"
  fi
done

provided=$target/provided-files
unjar "$provided/androidx.paging.paging-common.jar" "$target/paging-in"
mkdir -p "$target/paging-runtime"
unzip -qo "$provided/androidx.paging.paging-runtime.aar" classes.jar -d "$target/paging-runtime"
unjar "$target/paging-runtime/classes.jar" "$target/paging-in"
rm -f "$target/paging-in.jar"
(cd "$target/paging-in" && zip -qr "$target/paging-in.jar" .)

mkdir -p "$target/monitor"
unzip -qo "$provided/androidx.test.monitor.aar" classes.jar -d "$target/monitor"
unjar "$target/monitor/classes.jar" "$target/test-libs"
