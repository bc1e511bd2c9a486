#!/usr/bin/env bash
# Runs at generate-sources, after maven-dependency-plugin has copied every AAR into
# target/aar/<scope>/. It
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) on the class path by unzipping
#     it into target/classes (compile/runtime AARs) or target/test-classes (test-scope AARs);
#  2. unzips each apklib that maven-dependency-plugin copied into target/apklib/: its Java sources
#     go to target/generated-sources/<name> (a source root in the pom), its res to aapt;
#  3. runs aapt (v1) over the app's res and every library's res, writing R.java for the app
#     and for each library package, and the binary resource package target/resources.ap_;
#  4. writes com/android/tools/test_config.properties so Robolectric finds that package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

package_of() { sed -n 's/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p' "$1" | head -1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  if [[ $aar == "$T"/aar/test/* ]]; then dest=$T/test-classes; else dest=$T/classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ "$dest" = "$T/classes" ]; then
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      # aapt2-only syntax that aapt v1 rejects: <id name=".."/> and a format on an android: attr
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then pkgs+=("$(package_of "$dir/AndroidManifest.xml")"); fi  # its code reads <package>.R
  fi
done

# apklibs (library projects served as sources, copied to target/apklib/<name>.apklib): their Java
# sources become the source root target/generated-sources/<name>, their res goes to aapt and their
# package to --extra-packages, so that <package>.R is written for their code.
for apklib in "$T"/apklib/*.apklib; do
  [ -f "$apklib" ] || continue
  dir=${apklib%.apklib}
  src=$T/generated-sources/$(basename "$dir")
  rm -rf "$dir" "$src" && unzip -qo "$apklib" -d "$dir"
  mkdir -p "$src" && cp -r "$dir"/src/. "$src"/
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(package_of "$dir/AndroidManifest.xml")")
done

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(package_of src/main/AndroidManifest.xml)
PROPS
