/*
 * Groups MyCollectionFlow rows and MyCollectionReco rows into one serializable holder. The setters
 * keep the list references passed in, and the getters return those same references, so a change
 * made through either side shows in both.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyCollectionsDetails implements Serializable {
	
	public static final long serialVersionUID = 1L;
	
	public List<MyCollectionFlow> myCollectionFlow;
	
	public List<MyCollectionReco> myCollectionReco;

	/**
	 * @return the myCollectionFlow
	 */
	public List<MyCollectionFlow> getMyCollectionFlow() {
		return myCollectionFlow;
	}

	/**
	 * @return the myCollectionReco
	 */
	public List<MyCollectionReco> getMyCollectionReco() {
		return myCollectionReco;
	}

	/**
	 * @param myCollectionFlow the myCollectionFlow to set
	 */
	public void setMyCollectionFlow(List<MyCollectionFlow> myCollectionFlow) {
		this.myCollectionFlow = myCollectionFlow;
	}

	/**
	 * @param myCollectionReco the myCollectionReco to set
	 */
	public void setMyCollectionReco(List<MyCollectionReco> myCollectionReco) {
		this.myCollectionReco = myCollectionReco;
	}

	@Override
	public String toString() {
		// Concatenating each list calls its toString, which prints every row through that row's
		// own toString. A null list prints as null.
		return "MyCollectionsDetails [myCollectionFlow=" + myCollectionFlow + ", myCollectionReco=" + myCollectionReco
				+ "]";
	}
	
	
	

}
