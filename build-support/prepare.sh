#!/usr/bin/env bash
# Build step run by Maven at initialize.
# "prepare.sh aars DIR" unpacks each AAR in DIR (copied there by build-support/android-libs);
# "prepare.sh app TARGET" makes what the compilers and Robolectric read:
#  - target/gen/src: src/main/java and stubs/, less the files listed in build-support/excluded-sources.txt
#  - target/gen/r: R classes for the app and every AAR package, made by Debian's aapt
#  - target/gen/resources.apk and test-config/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
if [ "$1" = aars ]; then
  for file in "$2"/*.aar; do
    dir=${file%.aar}
    [ -f "$dir/classes.jar" ] || python3 -m zipfile -e "$file" "$dir"
  done
  exit 0
fi
out=$2
gen=$out/gen
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen/src" "$gen/r" "$gen/res-aar"
mkdir -p "$gen/src" "$gen/r" "$gen/res-aar" "$gen/test-config/com/android/tools"

cp -r "$root/src/main/java/." "$gen/src/"
[ -d "$root/stubs" ] && cp -r "$root/stubs/." "$gen/src/"
{ grep -v '^\s*\(#\|$\)' "$root/build-support/excluded-sources.txt" || true; } | awk '{print $1}' | while read -r path; do
  rm -f "$gen/src/${path#src/main/java/}"
done

# Each AAR's res, with the three rewrites Debian's aapt needs.
res_args=(-S "$root/src/main/res")
packages=()
for file in "$out"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$out/aars/$name
  # Amplify core's resources are its developer menu, built on the Navigation library; the app shows none of it.
  [ "$name" = core-1.37.2 ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$gen/res-aar/$name"
  find "$gen/res-aar/$name" -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr[^>]*\) format="[^"]*"\([^>]*name="android:\)|\1\2|g' \
    -e 's|\(<attr[^>]*name="android:[^"]*"[^>]*\) format="[^"]*"|\1|g' {} +
  find "$gen/res-aar/$name" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res_args+=(-S "$gen/res-aar/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" --extra-packages "$extra" -J "$gen/r" -F "$gen/resources.apk"

cat > "$gen/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$gen/resources.apk
android_custom_package=com.incyte.voicesofmpn
PROPS
