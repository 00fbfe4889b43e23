#!/usr/bin/env bash
# Makes R.java (the app's and every AAR's) and the resource package with Debian's aapt v1,
# puts each unpacked AAR's classes on the class path (target/classes), and writes the
# Robolectric test config. Run by Maven (pom.xml, generate-sources); see README's section
# "How the build is put together".
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
aars="$t/aars"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$base/src/main/assets"
for f in "$t"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
sargs=()
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  # Kotlin finds top-level functions (viewModelScope, SharedPreferences.edit) through these
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$d/.rewritten" ]; then
      # aapt v1 does not read some aapt2-era forms
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' "$d/res/values/values.xml"
      touch "$d/.rewritten"
    fi
    sargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# SmartRefreshLayout's classes name the old support library: point them at AndroidX
python3 "$base/scripts/jetify.py" "$t/classes/com/scwang"
# R packages of the project's own SDK pieces, beside the app's (colon-separated)
APP_EXTRA_PKGS="com.pribefen.ads:com.pribefen.ads.libs:com.welbetia.sdk"
[ -n "$APP_EXTRA_PKGS" ] && pkgs+=(${APP_EXTRA_PKGS//:/ })
extra=$(IFS=:; echo "${pkgs[*]}")
res=(-S "$base/src/main/res")
for r in "$base"/src/main/res-*/; do [ -d "$r" ] && res+=(-S "${r%/}"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${sargs[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.quatetia.seeplusearn
PROPS
