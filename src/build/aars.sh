#!/usr/bin/env bash
# Opens the AARs that Maven copied to target/aars: their classes go on the class paths, their
# resources and the app's go through Debian's aapt, which writes R and target/resources.ap_.
# Called by the pom in generate-sources: aars.sh <target dir> <generated-sources dir>
set -euo pipefail
target=$1 gen=$2
mkdir -p "$target/classes" "$target/test-classes" "$gen"
res=() packages=()
for kind in main test; do
  classes="$target/$([ "$kind" = main ] && echo classes || echo test-classes)"
  for aar in "$target/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/open/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$kind" = main ] || continue
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
