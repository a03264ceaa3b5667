/*
 * Groups the paths in an SvgColorDetailData line list by PaintStyle, with the mode chosen by
 * variant: 0 gathers stroked lines and merges them into AndroidPath objects, and any other value
 * gathers the paths of filled lines as they are. Both build a LinkedHashMap, so styles come out in
 * the order their first matching line appears, and PaintStyle's own equality decides which lines
 * share a key. A line with both a stroke and a fill colour is picked up by either variant.
 */
package app.svg;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.Il1LL1lLLIl_2;
import kotlin.collections.Il1LLLiiILiL1_2;
import kotlin.collections.il1I1IlL11_2;
import kotlin.jvm.functions.Function0;

public final class BrokenCreativeDetector implements Function0 {
    public final int variant;
    public final SvgColorDetailData data;

    public BrokenCreativeDetector(SvgColorDetailData data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // stroked lines per paint style, merged into paths of at most 64 lines each
                Map pathsByStyle = new LinkedHashMap();
                Iterator lines = this.data.lineList.iterator();
                while (lines.hasNext()) {
                    PathInfo pathInfo = (PathInfo) lines.next();
                    PaintStyle paintStyle = pathInfo.paintStyle;
                    if (paintStyle.strokeColor != null) {
                        Object chunks = pathsByStyle.get(paintStyle);
                        if (chunks == null) {
                            // A style's chunk list starts with one empty chunk, so the chunk
                            // fetched next always exists.
                            chunks = Il1LL1lLLIl_2.iILLIILii(new List[]{new ArrayList()});
                            pathsByStyle.put(paintStyle, chunks);
                        }
                        List chunkList = (List) chunks;
                        List lastChunk = (List) CollectionsKt.ii11Iii1LII1l(chunkList);
                        // A full chunk makes this line start a new one; 130 stroked lines of one
                        // style end up as chunks of 64, 64 and 2.
                        if (lastChunk.size() >= 64) {
                            chunkList.add(Il1LL1lLLIl_2.iILLIILii(new PathInfo[]{pathInfo}));
                        } else {
                            lastChunk.add(pathInfo);
                        }
                    }
                }
                // The output keeps the style order of pathsByStyle, with one list of paths per
                // style.
                Map mergedPaths = new LinkedHashMap(Il1LLLiiILiL1_2.IIILLlIi1IilI(pathsByStyle.size()));
                Iterator entries = pathsByStyle.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    Object key = entry.getKey();
                    List<List<PathInfo>> chunkList = (List) entry.getValue();
                    // One AndroidPath per chunk: each line's path in the chunk goes through
                    // ILill1111LIIi on a fresh path, so a style with three chunks maps to a list
                    // of three paths.
                    ArrayList paths = new ArrayList(il1I1IlL11_2.I11iLlLIiIi1l(chunkList, 10));
                    for (List<PathInfo> chunk : chunkList) {
                        AndroidPath path = AndroidPath_androidKt.Path();
                        for (PathInfo chunkLine : chunk) {
                            path.ILill1111LIIi(chunkLine.path);
                        }
                        paths.add(path);
                    }
                    mergedPaths.put(key, paths);
                }
                return mergedPaths;
            }
            default: {
                // filled paths per paint style
                Map pathsByStyle = new LinkedHashMap();
                for (PathInfo lineInfo : this.data.lineList) {
                    PaintStyle paintStyle = lineInfo.paintStyle;
                    // Unlike the stroke variant, filled paths are neither chunked nor merged; each
                    // style maps straight to a list of its lines' own paths.
                    if (paintStyle.fillColor != null) {
                        Object paths = pathsByStyle.get(paintStyle);
                        if (paths == null) {
                            paths = new ArrayList();
                            pathsByStyle.put(paintStyle, paths);
                        }
                        ((List) paths).add(lineInfo.path);
                    }
                }
                return pathsByStyle;
            }
        }
    }
}
