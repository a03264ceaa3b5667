#!/usr/bin/env bash
# Run by maven-antrun-plugin at generate-sources, after dependency:copy-dependencies has
# copied every AAR (repository layout) under target/aar-files.
#  0. unzips each AAR (classes.jar, libs/, res/, AndroidManifest.xml, assets/) to target/aars/<g>/<a>/<v>
#  1. copies src/main/java and stubs/ minus README's "Left out of the build" to target/filtered-src
#     (both compilers read it)
#  2. unzips every AAR's classes.jar (+ libs/*.jar) into target/classes (on every class path)
#  3. runs aapt over app res + all AAR res: R.java for the app and every library package,
#     and target/resources.apk for Robolectric
#  4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
T=$1          # ${project.build.directory}
B=$2          # ${project.basedir}
PKG=$3        # app package (android_custom_package)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. unpack AARs
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
rm -rf "$T/aars"; mkdir -p "$T/aars"
( cd "$T/aar-files" && find . -name '*.aar' ) | sort | while read -r a; do
  d="$T/aars/$(dirname "$a")"; mkdir -p "$d"
  unzip -qo "$T/aar-files/$a" -d "$d"
done
# aapt1 predates the <id name="x"/> shorthand that aapt2-era AARs use in res/values
find "$T/aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g'


# 1. source filter
rm -rf "$T/filtered-src"; mkdir -p "$T/filtered-src"
cp -a "$B/src/main/java/." "$T/filtered-src/"
[ -d "$B/stubs" ] && cp -a "$B/stubs/." "$T/filtered-src/"
# README section "## Left out of the build": lines "- `path under src/main/java`: why"
sed -n '/^## Left out of the build/,/^## /p' "$B/README.md" | grep -oE '^- `[^`]+`' | cut -d'`' -f2 \
  | while read -r f; do rm -f "$T/filtered-src/$f"; done

# 2. AAR classes
rm -rf "$T/classes"; mkdir -p "$T/classes"   # fresh each build: no class of a left-out file may linger
find "$T/aars" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r j; do
  unzip -qo "$j" -d "$T/classes"
done
# multi-release / module descriptors of merged jars must not land in a plain class folder
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" "$T/classes/META-INF/MANIFEST.MF"

# 3. R + resources.apk
# Debian's framework-res.apk is Android 10 (API 29): drop references to newer framework attrs
# (androidx.core's ColorStateListItem uses android:lStar, API 31) or aapt1 refuses them.
aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z_0-9]+' | sed 's#android:attr/##' | sort -u > "$T/framework-attrs.txt"
grep -rhoE 'name="android:[A-Za-z_0-9]+"' "$T/aars" --include='*.xml' | sed -E 's/name="android:([^"]+)"/\1/' | sort -u \
  | comm -23 - "$T/framework-attrs.txt" > "$T/missing-framework-attrs.txt"
while read -r a; do
  echo "aar-prep: removing android:$a (not in framework-res.apk) from AAR resources" >&2
  find "$T/aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "s#<attr name=\"android:$a\" */>##g" -e "s#<item name=\"android:$a\">[^<]*</item>##g"
done < "$T/missing-framework-attrs.txt"
R="$T/generated-sources/r"; rm -rf "$R"; mkdir -p "$R"
args=(-S "$B/src/main/res")
pkgs=()
while read -r m; do
  d=$(dirname "$m")
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
done < <(find "$T/aars" -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
# the app's code reads its own R under these packages too
extra="$extra:resources:app"
assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$R" -F "$T/resources.apk"

# 4. Robolectric build-system config (same keys AGP writes)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$B/src/main/assets
android_custom_package=$PKG
PROPS
