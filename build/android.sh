#!/usr/bin/env bash
# The Android steps that Maven lacks, run in generate-sources (see pom.xml):
# 1. target/src-included: src/main/java less the files that pom.xml keeps out ($1);
# 2. the classes of every AAR that Maven resolved go into target/classes;
# 3. Debian's aapt links the app's resources with the AARs' into R.java and a resource apk,
#    which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src-included" && mkdir -p "$T/src-included"
cp -rs "$PWD/src/main/java/." "$T/src-included/"
for f in ${1:-}; do rm -f "$T/src-included/$f"; done

mkdir -p "$T/classes" "$T/aar"
res_args=() packages=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  if [[ ! -d $d ]]; then
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [[ -d $d/res ]]; then
      # aapt v1 reads older forms of what aapt2 accepts: rewrite the copies.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="fraction" name="\1">\2%</item>#g' {} +
      find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [[ -d $d/res && -n $(ls "$d/res") ]]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# framework-res is API 29: the android.R ids that it lacks get placeholders pinned to their values.
EXTRA=$T/framework-extra
if [[ ! -f $EXTRA/extra.apk ]]; then
  rm -rf "$EXTRA" && mkdir -p "$EXTRA/res/values" "$EXTRA/classes"
  ALL=$(find ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2 -name '*.jar' | head -1)
  aapt dump resources "$FRAMEWORK" | sed -n -E 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+).*/\1/p' | sort -u > "$EXTRA/have.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    for type in attr; do
      javap -constants -cp "$ALL" "android.R\$$type" | sed -n -E 's/.* int ([A-Za-z0-9_]+) = ([0-9]+);/\1 \2/p' |
      while read -r name value; do
        grep -qx "$type/$name" "$EXTRA/have.txt" && continue
        echo "<attr name=\"$name\" format=\"string\"/><public type=\"$type\" name=\"$name\" id=\"$(printf '0x%08x' "$value")\"/>"
      done
    done
    echo '</resources>'
  } > "$EXTRA/res/values/values.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXTRA/AndroidManifest.xml"
  aapt package -f -x -M "$EXTRA/AndroidManifest.xml" -S "$EXTRA/res" -F "$EXTRA/extra.apk"
fi

mkdir -p "$T/generated-sources/r"
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$EXTRA/extra.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.apk" 2>&1 | { grep -v 'ResourceType W' || true; }
(( PIPESTATUS[0] == 0 ))

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.Aldevan.TopVMaker
EOF
