#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their
# res/ to aapt, which makes R and the resource apk that Robolectric loads.
set -euo pipefail
cd target
mkdir -p classes generated-sources/r
res=()
for aar in aars/*.aar; do
	dir=aar/$(basename "$aar" .aar)
	rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
	[ -d "$dir/res" ] && res+=(-S "target/$dir/res")
done
cd ..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
	-J target/generated-sources/r -F target/resources.ap_
