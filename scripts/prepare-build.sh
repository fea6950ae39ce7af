#!/usr/bin/env bash
# Copies src/main/java less sources-excluded.txt into target/filtered-sources, stages the AARs (classes onto the class path, res into the link) and links the app's
# manifest and res with Debian's aapt into target/resources.ap_, writing R for every package.
# Called by the build (pom.xml) as: prepare-build.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar
staged=$target/aar-res
classes=$target/classes
gen=$target/generated-sources/r

# the app's own packages whose R the code imports
packages="unnamed:com.alibaba.lightapp.runtime:com.alibaba.android.smallwidgetsdk:com.alibaba.android.rimet.weilaibao"

mkdir -p "$classes" "$staged" "$gen"

# the sources that the build compiles: every file of src/main/java less sources-excluded.txt
src=$base/src/main/java
out=$target/filtered-sources
mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$target/sources-all.txt"
sed 's/#.*//; s/^[[:space:]]*//; s/[[:space:]]*$//; s#^/##' "$base/sources-excluded.txt" | grep . | sort > "$target/sources-excluded.txt" || true
comm -23 "$target/sources-all.txt" "$target/sources-excluded.txt" > "$target/sources-wanted.txt"
(cd "$out" && find . -type f | sed 's#^\./##' | sort | comm -23 - "$target/sources-wanted.txt" | tr '\n' '\0' | xargs -0 -r rm -f)
(cd "$src" && tr '\n' '\0' < "$target/sources-wanted.txt" | xargs -0 -r cp -u --parents -t "$out")
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ "$dir/classes.jar" -nt "$classes/.aar-$name" ]; then
    unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (e.g. core-ktx's extensions) through its module file
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; done
    touch "$classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -d "$staged/$name" ] || [ "$dir/res" -nt "$staged/$name" ]; then
      rm -rf "$staged/$name"
      cp -r "$dir/res" "$staged/$name"
      # this aapt knows <item type="id" name="x"/>, not <id name="x"/>
      find "$staged/$name" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
      # nor a format given again to a framework attr
      find "$staged/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      # nor an @id/ that is declared further down (aapt2 does)
      find "$staged/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    res_args+=(-S "$staged/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

stamp=$target/resources.stamp
assets_args=()
if [ -d "$base/src/main/assets" ]; then
  assets_args=(-A "$base/src/main/assets")
fi
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "${assets_args[@]:1}" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets_args[@]}" \
  -I "$framework" \
  --extra-packages "$packages" \
  -J "$gen" -F "$target/resources.ap_"
touch "$stamp"
