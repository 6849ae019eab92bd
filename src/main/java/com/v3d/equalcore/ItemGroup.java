package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Contains groups of items
 */
public class ItemGroup {

	public final int rank;
	public final int type;
	public final int kind;
	public final int level;
	public final int subtype;
	public final ArrayList items;

	/**
	 * @param kind
	 *            group type
	 * @param type
	 *            item type
	 * @param subtype
	 *            item subtype
	 * @param level
	 *            the level
	 * @param rank
	 *            the rank
	 * @param items
	 *            the item list
	 */
	public ItemGroup(int kind, int type, int subtype, int level, int rank, ArrayList items) {
		this.kind = kind;
		this.type = type;
		this.subtype = subtype;
		this.level = level;
		this.rank = rank;
		// A null item list becomes an empty list, so items is never null.
		if (items == null) {
			this.items = new ArrayList<>(0);
		} else {
			this.items = items;
		}
	}

	/**
	 * @return the items
	 */
	public ArrayList getItems() {
		return items;
	}

	/**
	 * @return the kind
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * @return the rank
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * @return the subtype
	 */
	public int getSubtype() {
		return subtype;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Instance-matching comparison
	 * 
	 * @param other
	 *            second object
	 * @return {@code true} if groups are equal
	 */
	public boolean matches(ItemGroup other) {

		// Kind and rank are not compared, so groups that differ only in those still match.
		if ((this.type != other.type) ||
				(this.subtype != other.subtype) ||
				(this.level != other.level) ||
				this.items.size() != other.items.size()) {
			return false;
		}

		// Each item here needs some accepting item in the other group. Duplicates are not counted,
		// so [a, a] matches [a, b] if a accepts both. Items must implement Acceptor, or the loop
		// throws ClassCastException.
		for (Acceptor item1 : (ArrayList<Acceptor>) this.items) {
			boolean contained = false;
			for (Acceptor item2 : (ArrayList<Acceptor>) other.items) {
				if (item1.accepts(item2))
					contained = true;
			}
			if (!contained)
				return false;
		}

		return true;
	}
}
