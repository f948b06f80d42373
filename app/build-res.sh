#!/usr/bin/env bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Compiles the app's and every AAR's res/ with Debian's aapt (v1), writes R.java for the app
# package and every library package (same ids), a resources apk for Robolectric and
# com/android/tools/test_config.properties on the test class path.
#
# usage: build-res.sh <app module dir> <framework apk or jar for aapt -I>
set -euo pipefail

APP=$(cd "$1" && pwd)
FW=$2
ROOT=$(cd "$APP/.." && pwd)
SRC_RES=$ROOT/src/main/res
MANIFEST=$ROOT/src/main/AndroidManifest.xml
AAR_DIR=$ROOT/deps/target/aar          # filled by the deps module (one folder per AAR)
OUT=$APP/target
WORK=$OUT/res-work
GEN=$OUT/generated-sources/r
APK=$OUT/app-resources.ap_
TESTCFG=$OUT/test-classes/com/android/tools/test_config.properties

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework resources missing: $FW" >&2; exit 1; }
[ -d "$AAR_DIR" ] || { echo "no unpacked AARs at $AAR_DIR (build the deps module first)" >&2; exit 1; }

rm -rf "$WORK" "$GEN"
mkdir -p "$WORK" "$GEN" "$(dirname "$TESTCFG")"

# 1. what the framework we link against knows: attrs and other resources (type/name)
aapt dump resources "$FW" 2>/dev/null \
  | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z-]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$WORK/framework-res.txt"

# 2. copies of every res folder: the app's first, then the libraries'
cp -r "$SRC_RES" "$WORK/app"
if [ -d "$WORK/app/navigation" ]; then
  # aapt v1 has no 'navigation' resource type: compile graphs as xml, alias R.navigation below
  mkdir -p "$WORK/app/xml"
  for f in "$WORK/app/navigation"/*.xml; do basename "$f" .xml; done > "$WORK/navigation-names.txt"
  mv "$WORK/app/navigation"/*.xml "$WORK/app/xml/"
  rmdir "$WORK/app/navigation"
fi
RES_ARGS=(-S "$WORK/app")
LIBS=()
for d in "$AAR_DIR"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && LIBS+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/$n"
    RES_ARGS+=(-S "$WORK/$n")
  fi
done

# 3. rewrite what aapt v1 (Android 10) does not understand; the report lists what each costs
perl "$APP/res-filter.pl" "$WORK/framework-res.txt" "$WORK" > "$WORK/filter-report.txt"

# 4. compile: -S folders after the first are overlays; --auto-add-overlay lets them add resources.
#    R.java for the app package only; R.txt holds every final id
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${RES_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$APK"

# 4b. library R classes: each AAR's own symbols (its R.txt) with the app's final ids.
#     (aapt's --extra-packages would write every symbol into each of ~100 R classes: ~300 MB of Java)
perl "$APP/lib-r.pl" "$OUT/R.txt" "$GEN" "${LIBS[@]}" 2> "$WORK/lib-r-report.txt"
tail -1 "$WORK/lib-r-report.txt"

# 5. R.navigation: the graphs were compiled as xml; give R the class the code expects
if [ -s "$WORK/navigation-names.txt" ]; then
  for r in $(find "$GEN" -name R.java); do
    NAVLIST="$WORK/navigation-names.txt" perl -0pi -e '
      my %nav = map { s/\s+$//; ($_ => 1) } do { local $/ = "\n"; open my $f, "<", $ENV{NAVLIST} or die; <$f> };
      if (/public static final class xml \{(.*?)\n    \}/s) {
        my $body = join "", map { "$_\n" } grep { /int (\w+)=/ && $nav{$1} } split /\n/, $1;
        s/(public final class R \{\n)/$1    public static final class navigation {\n$body    }\n/;
      }' "$r"
  done
fi

# 5b. the code imports the app's R under other package names too: same class, same ids
PKG_DIR=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1 | tr . /)
for alias in nl.syrirel.app app com.spirit.twenty.finances app.ui app.home app.icons app.core.common app.appbarnavigation app.assist.core nl.syrirel.app.common nl.syrirel.shared com.syrirel.resources; do
  d="$GEN/$(echo "$alias" | tr . /)"
  mkdir -p "$d"
  sed "s/^package [a-z.]*;/package $alias;/" "$GEN/$PKG_DIR/R.java" > "$d/R.java"
done

# 6. Robolectric's build-system API (binary resources): manifest, resources apk, package
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TESTCFG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
echo "resources: ${#RES_ARGS[@]} args, $(find "$GEN" -name R.java | wc -l) R classes, $(wc -l < "$WORK/filter-report.txt") filter notes"
