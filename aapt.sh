#!/usr/bin/env bash
# Unpacks the AARs given as arguments, puts their classes in target/classes and makes R and the
# resource apk (target/resources.ap_) with Debian's aapt.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=() packages=()
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# aapt v1 rejects some aapt2-only syntax of the libraries' resources.
find target/aar -path '*/res/*.xml' ! -path '*/res/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
find target/aar -path '*/res/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" (name="android:)/<attr \1/; s/(<attr name="android:[^"]*") format="[^"]*"/\1/' {} +
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/resources.ap_ >&2
javac -nowarn -d target/classes $(find target/generated-sources/r -name R.java)
