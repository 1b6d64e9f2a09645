#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# every AAR dependency (with its transitive AARs) to $T/aar/*.aar.
#  1. unpacks each AAR to $T/aar/<name>/ and its classes.jar (+ libs/*.jar) into $T/classes,
#     which is on Maven's compile and test class paths (Maven itself never puts an AAR there);
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/, writing R.java for the app
#     package, for every AAR package (their code reads e.g. androidx.core.R) and for $EXTRA,
#     and the binary resource APK $T/resources.ap_ that Robolectric loads.
# Usage: aapt.sh <target dir> <AndroidManifest.xml> <res dir> <assets dir> <extra packages, a:b:c>
set -euo pipefail
T=$1 MANIFEST=$2 RES=$3 ASSETS=$4 EXTRA=${5:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r"
libres=() pkgs=$EXTRA
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt v1 (Debian, API 29) vs. resources written for aapt2 / newer SDKs:
    #  - <id name="x"/> shorthand is unknown to aapt v1  -> <item name="x" type="id"/>
    #  - android:lStar (API 31) is not in the API 29 framework-res -> a local attr with the
    #    same R field name (R.styleable.ColorStateListItem_android_lStar) so androidx.core links;
    #  - a framework attr given again with a format (constraintlayout) -> the plain reference.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    libres+=(-S "$d/res")
  fi
done

assets=(); [ -d "$ASSETS" ] && assets=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${libres[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "${pkgs#:}"
