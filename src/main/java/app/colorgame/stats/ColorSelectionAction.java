/*
 * No-argument actions bound to a ColorPaletteViewModel and chosen by selector: 0 fills the regions
 * of the selected group, 1 fills every group in the palette model's rank map, and the rest forward
 * a fixed intent to handleIntent. Both fill paths build one ColoredInfo per region with the
 * group's color and push the list to the ColoringState. They then emit a CategoryState UI event,
 * add the region count to ColorGameStats, raise totalColorCount by one and report the new total to
 * PaintAnalytics.
 */
package app.colorgame.stats;

import analytics.stats.PaintAnalytics;
import app.collections.ImmutableMap;
import app.colordata.PaintItem;
import app.coloring.state.ColorRegionTracker;
import app.coloring.state.ColoringState;
import com.melnelia.color.model.ColoredInfo;
import pelnoRia.CheckFirstPlay;
import pelnoRia.CategoryState;
import pelnoRia.ColorUiState;
import pelnoRia.GroupDismissFinished;
import pelnoRia.RetryLoadData;
import pelnoRia.ColorMode;
import pelnoRia.TryExitColoring;
import pelnoRia.UpdateGuideState;
import pelnoRia.ZoomBack;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorSelectionAction implements Function0 {
   public final int selector;
   public final ColorPaletteViewModel owner;

   public ColorSelectionAction(ColorPaletteViewModel owner, int selector) {
      this.selector = selector;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0: {
            ColorPaletteViewModel viewModel = this.owner;
            // The list stays empty when no group is selected or the group has no regions, and then
            // nothing below runs.
            ArrayList list = new ArrayList<>();
            ColorRegionTracker group = ((ColorUiState) viewModel.getStateFlow().getValue()).getSelectedGroupItem();
            if (group != null) {
               for (Number region : (ArrayList<Number>) (ArrayList) group.getRegionList()) {
                  int regionId = region.intValue();
                  // Example: a group with regions 3 and 7 yields two entries sharing the group
                  // color, so addRegionCount receives 2 while totalColorCount still rises by only
                  // 1.
                  list.add(new ColoredInfo(regionId, group.getColor(), 0, 0));
               }
            }

            if (!list.isEmpty()) {
               // A null palette model skips only the colorInfos push; unlike selector 1, the
               // event, stats and progress update still run here.
               ColoringState paletteModel = viewModel.getPaletteModel();
               if (paletteModel != null) {
                  paletteModel.colorInfos(list);
               }

               viewModel.sendUiEvent(new CategoryState(list));
               viewModel.onColorFinished();
               int size = list.size();
               ColorGameStats.INSTANCE.addRegionCount(size);
               PaintItem colorDetail = viewModel.getColorDetail();
               viewModel.setTotalColorCount(viewModel.getTotalColorCount() + 1);
               PaintAnalytics.INSTANCE.reportRegistrationComplete(viewModel.getTotalColorCount(), colorDetail);
               // updateProgress gets false for this single-group fill and true for the fill-all
               // path below.
               viewModel.updateProgress(false);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ColorPaletteViewModel viewModel = this.owner;
            ColoringState paletteModel = viewModel.getPaletteModel();
            if (paletteModel != null) {
               ArrayList list = new ArrayList<>();
               // Every group in the rank map contributes its regions, so one call colors all
               // tracked groups with a single list and a single count increment.
               for (ColorRegionTracker group : (Iterable<ColorRegionTracker>) ((ImmutableMap) paletteModel.rankFlow.getValue()).values()) {
                  for (Number region : (ArrayList<Number>) (ArrayList) group.getRegionList()) {
                     int regionId = region.intValue();
                     list.add(new ColoredInfo(regionId, group.getColor(), 0, 0));
                  }
               }

               if (!list.isEmpty()) {
                  paletteModel.colorInfos(list);
                  viewModel.sendUiEvent(new CategoryState(list));
                  int size = list.size();
                  ColorGameStats.INSTANCE.addRegionCount(size);
                  PaintItem colorDetail = viewModel.getColorDetail();
                  viewModel.setTotalColorCount(viewModel.getTotalColorCount() + 1);
               PaintAnalytics.INSTANCE.reportRegistrationComplete(viewModel.getTotalColorCount(), colorDetail);
                  viewModel.updateProgress(true);
               }
            }

            return Unit.INSTANCE;
         }
         case 2:
            this.owner.handleIntent(new UpdateGuideState(ColorMode.ColorFillingTips));
            return Unit.INSTANCE;
         case 3:
            this.owner.handleIntent(new UpdateGuideState(ColorMode.None));
            return Unit.INSTANCE;
         case 4:
            this.owner.handleIntent(ZoomBack.INSTANCE);
            return Unit.INSTANCE;
         case 5:
            this.owner.handleIntent(RetryLoadData.INSTANCE);
            return Unit.INSTANCE;
         case 6:
            this.owner.handleIntent(CheckFirstPlay.INSTANCE);
            return Unit.INSTANCE;
         case 7:
            this.owner.handleIntent(GroupDismissFinished.INSTANCE);
            return Unit.INSTANCE;
         // Selector 8 and any value outside 0 to 7 land here and request exit.
         default:
            this.owner.handleIntent(TryExitColoring.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
