#!/usr/bin/env bash
# The Android steps Maven can't do, run by maven-antrun-plugin in generate-sources
# (after maven-dependency-plugin copied the AARs to <build>/aars/{main,test}):
#   tools/android-prep.sh <basedir> <build dir>
#  1. explodes every AAR into <build>/aar/{main,test}/<groupId>.<artifactId>-<version>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test AARs): that puts them on the compile and test class paths
#  3. compiles src/main/res (and stubs/res) with every AAR's res/ using aapt (Debian package `aapt`),
#     writing R.java for the app and for each library package, and the resource package resources.ap_
#  4. writes com/android/tools/test_config.properties, which Robolectric reads (binary resources)
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
base=$(cd "${1:?basedir}" && pwd)
out=${2:?build dir}
manifest=$base/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "android-prep.sh: $*" >&2; exit 1; }
command -v aapt >/dev/null || die "needs aapt: apt-get install -y aapt android-framework-res"
[ -f "$framework" ] || die "needs $framework: apt-get install -y android-framework-res"
command -v unzip >/dev/null || die "needs unzip: apt-get install -y unzip"

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_package=$(manifest_package "$manifest")
[ -n "$app_package" ] || die "no package=\"...\" in $manifest"

explode() { rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"; }

unpack_classes() { # <exploded AAR dir> <classes dir>
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

# 1: explode
rm -rf "$out/aar"
for kind in main test; do
  for f in "$out"/aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    explode "$f" "$out/aar/$kind/$(basename "$f" .aar)"
  done
done

# 2: AAR classes onto the class paths. Both folders are emptied first so that no class of an
# AAR from an earlier build lingers (javac recompiles everything anyway, as R.java is rewritten)
rm -rf "$out/classes" "$out/test-classes"
mkdir -p "$out/classes" "$out/test-classes"
for d in "$out"/aar/main/*/; do unpack_classes "$d" "$out/classes"; done
for d in "$out"/aar/test/*/; do
  [ -d "$d" ] || continue
  unpack_classes "$d" "$out/test-classes"
done

# 3: resources. The app's res/ comes first (aapt: the first -S wins), then the stand-ins', then each AAR's
res_args=()
for r in "$base/src/main/res" "$base/stubs/res"; do
  if [ -d "$r" ]; then res_args+=(-S "$r"); fi
done
packages=()
for d in "$out"/aar/main/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # an R class for every library with resource symbols (its code refers to <its package>.R)
  if [ -s "$d/R.txt" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_package" ]; then packages+=("$p"); fi
  fi
done
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi
# aapt takes one assets folder: merge the AARs' assets/ and the app's (the app's win)
assets=$out/merged-assets
rm -rf "$assets"
for d in "$out"/aar/main/*/ "$base/src/main/"; do
  if [ -d "$d/assets" ]; then mkdir -p "$assets"; cp -r "$d/assets/." "$assets/"; fi
done
asset_args=()
if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi

gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" "${extra[@]}" \
  -J "$gen" -F "$out/resources.ap_"

# 4: the build-system properties Robolectric 4.18.1 reads (org.robolectric.internal.DefaultManifestFactory)
props=$out/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
cat > "$props" <<EOP
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_package
EOP
