/*
 * Sorts and filters lists of radio information and enriches their cells with a dominant PSC or PCI
 * looked up in a bearer cube. filterCells copies the input, orders it by cell source, records
 * every cell in the cube, drops invalid or surplus cells by a rule that depends on the platform
 * version, removes nulls, and then rebuilds each remaining entry around an enriched cell. Cube
 * work happens only after the statistics database reports ready through the listener registered in
 * the constructor. Until then getCellHelper returns null, so reporting and enrichment are skipped.
 */
package com.v3d.equalcore;

import android.os.Build;

import com.v3d.android.library.radio.radio.model.CellInformation;
import com.v3d.android.library.radio.radio.model.Generation;
import com.v3d.android.library.radio.radio.model.NetworkType;
import com.v3d.android.library.radio.radio.model.RadioInformation;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Use to apply filtering on cell information
 */
public class CellInfoFilter {
	
	public static final Comparator CELL_COMPARATOR = new Comparator<RadioInformation>() {
		@Override
		public int compare(RadioInformation one, RadioInformation two) {
			return compareCells(one, two);
		}
	};
	
	public final SdkCubeDatabase serviceRegistry;
	public BearerCube cellHelper;
	
	public boolean ready = false;
	
	public CellInfoFilter(SdkCubeDatabase statisticsDatabase) {
		serviceRegistry = statisticsDatabase;
		
		serviceRegistry.addListener(new CubeProvider.DatabaseCallback() {
			@Override
			public void onDatabaseReady() {
				ready = true;
				try {
					cellHelper = (BearerCube) serviceRegistry.getCube(BearerCube.class);
				} catch (NotInitializedException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onDatabaseOpen(SQLiteDatabase database) {
			}
		});
	}
	
	public static int compareCells(RadioInformation r1, RadioInformation r2) {
		// A null entry compares as equal to anything so that sorting cannot fail; filterCells
		// removes nulls afterwards.
		if (r1 == null || r2 ==null) {
			return 0;
		}
		CellInformation c1 = r1.getCellInformation();
		CellInformation c2 = r2.getCellInformation();
		// Entries without cell information sort after every entry that has one.
		if (c1 == null) {
			return c2 == null ? 0 : 1;
		} else {
			if (c2 == null) {
				return -1;
			}
			NetworkType n1 = c1.getNetworkType();
			NetworkType n2 = c2.getNetworkType();
			if (n1 != null && n2 != null) {
				Generation g = n1.getGeneration();
				// When both cells are 2G the source order is reversed, so sources that sort as A
				// before B end up as B before A. A 2G cell compared with a cell of another
				// generation uses the natural order.
				if (g == Generation.GENERATION_2G && g.equals(n2.getGeneration())) {
					//both are 2G: reverse source order
					return c2.getSource().compareTo(c1.getSource());
				}
			}
			//otherwise: natural source order
			return c1.getSource().compareTo(c2.getSource());
		}
	}

	public final BearerCube getCellHelper() {
		try {
			return ready ? (BearerCube) serviceRegistry.getCube(BearerCube.class) : null;
		} catch (NotInitializedException e) {
			return null;
		}
	}

	/**
	 * This method sorts and filters a list of radio informations
	 * @param source to filter
	 * @return a sorted and filtered copy of the list, without null elements
	 */
	public List filterCells(List source) {
		List returnList = new ArrayList<>(source);
		Collections.sort(returnList, CELL_COMPARATOR);
		reportCells(returnList);
		
		// From Android 9 (API 28) on, only valid cells that share the source of the first valid
		// cell are kept. On older versions only the first valid cell is kept.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			keepSameSource(returnList);
		} else {
			keepFirstValid(returnList);
		}

		//since removing null was not safe, do it now
		Iterator it = returnList.iterator();
		
		while (it.hasNext()) {
			RadioInformation item = (RadioInformation) it.next();
			if (item == null) {
				//remove null elements from this list
				it.remove();
			}
		}
		applyCellIdentifiers(returnList);
		return returnList;
	}

	/**
	 * Nulls and entries without cell information are never removed here, so they stay next to the
	 * single valid cell.
	 */
	public void keepFirstValid(List returnList) {
		Iterator it = returnList.iterator();
		boolean hasValid = false;
		while (it.hasNext()) {
			RadioInformation item = (RadioInformation) it.next();
			if (item == null) {
				continue;
			}

			CellInformation w = item.getCellInformation();
			if (w != null) {
				if (hasValid || !w.isValid()) {
					it.remove();
				} else {
					//only the first valid element is kept
					hasValid = true;
				}
			}
		}
	}

	/**
	 * The first valid cell in sorted order fixes the source, and later cells are dropped if they
	 * are invalid or come from another source. Example: sorted sources A, A, B keep A, A. Nulls
	 * and entries without cell information are kept.
	 */
	public void keepSameSource(List returnList) {
		Iterator it = returnList.iterator();
		CellInformation.Source s = null;
		while (it.hasNext()) {
			RadioInformation item = (RadioInformation) it.next();
			if (item == null) {
				continue;
			}

			CellInformation w = item.getCellInformation();

			if (w != null) {
				CellInformation.Source source = w.getSource();
				if (!w.isValid() || (s !=null && !source.equals(s))) {
					it.remove();
				} else if (s == null) {
					//fist element and valid element
					s = source;
				}
			}
		}
	}
	
	public final void applyCellIdentifiers(List returnList) {
		BearerCube helper = getCellHelper();
		if (helper != null) {
			// Uses an index with set rather than an iterator because each entry is replaced by a
			// new RadioInformation that carries the enriched cell and the entry's other fields.
			for (int i = 0; i < returnList.size(); i++) {
				RadioInformation item = (RadioInformation) returnList.get(i);
				if (item != null) {
					CellInformation w = item.getCellInformation();
					if (w != null) {
						//we can apply a filter
						CellInformation enriched = enrichCell(w, helper);
						RadioInformation replacement = new RadioInformation(item,
								item.getNetworkType(),
								item.getSimInformation(), enriched,
								item.getNetworkStatus(),
								item.getDataStatus(),
								item.getNrState());
						returnList.set(i, replacement);
					}
				}
			}
		}
	}
	
	/**
	 * Runs on the sorted list before any filtering, so every cell is written to the cube as a
	 * sample, including cells that are discarded later.
	 */
	public final void reportCells(List items) {
		CubeTable cellFetcher = getCellHelper();
		if (cellFetcher != null) {
			Iterator it = items.iterator();
			while (it.hasNext()) {
				RadioInformation ri = (RadioInformation) it.next();
				if (ri != null) {
					CellInformation wi = ri.getCellInformation();
					if (wi != null) {
						CellInformationSample sample = new CellInformationSample(wi);
						cellFetcher.update(sample, "DATE");
					}
				}
			}
		}
	}

	/**
	 * Fills in the psc (with a lac) or the pci (with a tac) with the dominant one found for the cell
	 */
	public CellInformation enrichCell(CellInformation cellInformation, BearerCube cellHelper) {
		// When a LAC is present, the CID and LAC are looked up and the result is set as the PSC.
		// Otherwise the CID and TAC are looked up and the result is set as the PCI. Both lookups
		// pass 1000 as the third argument and narrow the CID with intValue. A null result leaves
		// the cell unchanged.
		Long pci = cellInformation.getCid();
		Integer plmn = cellInformation.getLac();
		if (pci != null) {
			if (plmn != null) {
				Integer cellId;
				if (null != (cellId = cellHelper.findDominantPsc(pci.intValue(), plmn, 1000))) {
					cellInformation = new CellInformation.Builder(cellInformation).setPsc(cellId).build();
				}
			} else {
				Integer tac = cellInformation.getTac();
				if (tac != null) {
					Integer dominantPci;
					if (null != (dominantPci = cellHelper.findDominantPsc(pci.intValue(), tac, 1000))) {
						cellInformation = new CellInformation.Builder(cellInformation).setPci(dominantPci).build();
					}
				}
			}
		}
		return cellInformation;
	}
}
