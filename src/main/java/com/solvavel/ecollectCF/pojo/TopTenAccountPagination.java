/*
 * Pairs one page of TopTenAccount entries with an int count, set through the constructor or the
 * setters. The count is stored as given and is not checked against the list size.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class TopTenAccountPagination implements Serializable
{
	/**
	 * A fixed value keeps serialized forms compatible across builds as long as the fields
	 * themselves stay compatible.
	 */
	public static final long serialVersionUID = 6581057528743029562L;
	public List<TopTenAccount> accountDetails;
	public int count;
	public TopTenAccountPagination()
	{
		super();
	}
	public TopTenAccountPagination(List<TopTenAccount> accountDetails, int count)
	{
		super();
		this.accountDetails = accountDetails;
		this.count = count;
	}
	public List<TopTenAccount> getAccountDetails()
	{
		return accountDetails;
	}
	public int getCount()
	{
		return count;
	}
	public void setAccountDetails(List<TopTenAccount> accountDetails)
	{
		this.accountDetails = accountDetails;
	}
	public void setCount(int count)
	{
		this.count = count;
	}
	@Override
	public String toString()
	{
		return "TopTenAccountPagination [topTenAccounts=" + accountDetails
				+ ", accountsCount=" + count + "]";
	}	
}
