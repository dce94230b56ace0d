#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and those of the unpacked AARs (../libs/target): writes
# R.java for life.dots and each library package to $3, the resource apk that Robolectric reads to
# $4, and the test_config.properties through which Robolectric finds them to $5.
set -euo pipefail
main=$1 libs=$2 rdir=$3 apk=$4 config=$5
args=() packages=()
while read -r res package; do
  args+=(-S "$res")
  packages+=("$package")
done < "$libs/aar-res.txt"
rm -rf "$rdir" && mkdir -p "$rdir" "$(dirname "$apk")" "$(dirname "$config")"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" -A "$libs/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" -F "$apk"
cat > "$config" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=life.dots
PROPS
