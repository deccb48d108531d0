#!/usr/bin/env bash
# 1) explodes the AARs copied by maven-dependency-plugin (target/aar/{main,test}/*.aar)
#    into target/aars/{main,test}/<name>/ and unzips their classes.jar (+ libs/*.jar)
#    into target/classes (main) or target/test-classes (test-only, e.g. androidx.test:monitor)
# 2) runs aapt v1: R.java for the app + library packages, and target/resources.ap_
# Called by maven-antrun-plugin in generate-sources. Env: BASEDIR, TARGET, FRAMEWORK_RES.
set -euo pipefail
BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AARS=$TARGET/aars/main
GEN=$TARGET/generated-sources/r
mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes"

explode() { # $1=main|test  $2=classes dir
  local f name d
  for f in "$TARGET/aar/$1"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    d="$TARGET/aars/$1/$name"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$2" 2>/dev/null
    done
  done
  return 0
}
explode main "$TARGET/classes"
# aapt v1 does not know aapt2's <id name="x"/> shorthand (lifecycle, savedstate, activity ...)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' 
explode test "$TARGET/test-classes"
# androidx.core >= 1.7.0 declares <attr name="android:lStar"/> (API 31) in styleable
# ColorStateListItem; the API 29 framework-res.apk does not define it -> drop it here and
# alias the R field afterwards (core's ColorStateListInflaterCompat reads
# R.styleable.ColorStateListItem_android_lStar).
LSTAR_PATCHED=0
for v in "$AARS"/core-*/res/values/values.xml; do
  [ -f "$v" ] || continue
  if grep -q 'name="android:lStar"' "$v"; then
    sed -i '/<attr name="android:lStar"\/>/d' "$v"; LSTAR_PATCHED=1
  fi
done

res_args=(-S "$BASEDIR/src/main/res")
# the stark library's code reads its ids from stark.common.api.R
pkgs=(stark.common.api)
# Every unpacked AAR that has a non-empty R.txt: its code reads its own R at run time
# (AAR classes.jar never contains R classes), so add its res dir and its package.
for d in "$AARS"/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
set +x
if [ "$LSTAR_PATCHED" = 1 ]; then
  # ColorStateListItem_android_lStar := index of ColorStateListItem_lStar (app attr)
  find "$GEN" -name R.java -print0 | xargs -0 grep -l 'ColorStateListItem_lStar' | while read -r r; do
    grep -q 'ColorStateListItem_android_lStar' "$r" && continue
    sed -i -E 's#^([[:space:]]*)public static final int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$r"
  done
fi
