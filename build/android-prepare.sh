#!/usr/bin/env bash
# Prepares the Android side of the Maven build (called by pom.xml in `initialize`):
# unzips the libraries' AARs (classes into target/classes, resources into target/libres with the
# edits that Debian's aapt v1 needs), makes R.java and the resource apk with aapt, compiles R, and
# writes the test_config.properties through which Robolectric finds the resources.
set -euo pipefail
target=$(cd "$1" && pwd)
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes
libres=$target/libres
rsrc=$target/r-src
mkdir -p "$classes" "$libres"

packages=""
resdirs=()
for aar in $(find "$target/aars" -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  out=$target/aar-x/$name
  if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes"
    for jar in "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$out/res" ]; then
      rm -rf "$libres/$name" && mkdir -p "$libres/$name"
      for dir in "$out"/res/*; do
        [ -d "$dir" ] || continue
        # aapt v1 knows API 29 at most: folders for API 30 and up are left out.
        if [[ $(basename "$dir") =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
        cp -r "$dir" "$libres/$name/"
      done
      find "$libres/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' \
        -e 's|<id name="([^"]+)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]+)"|<attr name="\1"|g' \
        -e 's|<attr name="(android:[^"]+)" format="[^"]*"|<attr name="\1"|g' \
        -e 's|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g'
      # material's layouts, menus and xml name ids they don't declare.
      find "$libres/$name" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -print0 \
        | xargs -0 -r sed -i -E 's|"@id/|"@+id/|g'
    fi
  fi
  if [ -d "$libres/$name" ] && [ -s "$out/R.txt" ]; then
    resdirs+=(-S "$libres/$name")
    pkg=$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done

rm -rf "$rsrc" && mkdir -p "$rsrc" "$top/src/main/res" "$top/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$rsrc" -F "$target/resources.ap_" -A "$top/src/main/assets" \
  -S "$top/src/main/res" "${resdirs[@]}" \
  --extra-packages "com.sollezo.core:com.sollezo.tickets$packages"
javac -nowarn -encoding UTF-8 -d "$classes" $(find "$rsrc" -name R.java)

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.prilero.prilero
EOF
