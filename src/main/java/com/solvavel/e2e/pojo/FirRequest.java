/*
 * Holds a flat set of text fields for one lead: a Score entry and a Value entry for each of twelve
 * borrower and business attributes, plus LeadId and ValueCustomerType. Every field is a public
 * String with a matching pass-through getter and setter, so callers can fill it through setters or
 * by direct field writes, and both reach the same storage. No method validates, parses or derives
 * anything, so values go in and come out exactly as given, including null or empty. toString
 * renders all twenty-six fields on one line.
 */
package com.solvavel.e2e.pojo;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists and every field
 * starts null until something sets it.
 */
public class FirRequest {
	 /**
	  * The twelve Score fields pair by name with the twelve Value fields below, but nothing
	  * enforces that a Score and its Value are set together, so either can be null while the other
	  * holds text.
	  */
	 public String ScoreAnyLoanRunning;
	    public String ScoreBorrowerAge;
	    public String ScoreDependent;
	    public String ScoreEarningFamilyMember;
	    public String ScoreExperienceinbusiness;
	    public String ScoreFamilyMemberCount;
	    public String ScoreIncomeType;
	    /**
	     * Numeric-sounding entries such as this one are stored as text, so any arithmetic needs a
	     * parse by the caller, which must handle null or non-numeric strings.
	     */
	    public String ScoreMonthlyFamilyIncome;
	    public String ScorePlaceofBusiness;
	    public String ScorePropertyUsage;
	    public String ScoreSeasonalbusiness;
	    public String ScoreIncomeotherthanbusiness;
	    
	    // ValueKeys
	    public String ValueFamilyMemberCount;
	    /**
	     * The Value group is listed in a different order from the Score group, so the two groups
	     * pair by attribute name only.
	     */
	    public String ValueBorrowerAge;
	    public String ValueEarningFamilyMember;
	    public String ValueDependent;
	    public String ValueIncomeType;
	    public String ValueMonthlyFamilyIncome;
	    public String ValueAnyLoanRunning;
	    public String ValuePlaceofBusiness;
	    public String ValueExperienceinbusiness;
	    public String ValueSeasonalbusiness;
	    public String ValueIncomeotherthanbusiness;
	    public String ValuePropertyUsage;
	    
	   
	    
	    /**
	     * LeadId has no Score or Value counterpart and is a plain string with no format check.
	     */
	    public String LeadId;
	    
	    // ValueKeys
	    public String ValueCustomerType;
	      // Getter methods:
	    public String getScoreAnyLoanRunning() { return ScoreAnyLoanRunning; }
	    public String getScoreBorrowerAge() { return ScoreBorrowerAge; }
	    public String getScoreDependent() { return ScoreDependent; }
	    public String getScoreEarningFamilyMember() { return ScoreEarningFamilyMember; }
	    public String getScoreExperienceinbusiness() { return ScoreExperienceinbusiness; }
	    public String getScoreFamilyMemberCount() { return ScoreFamilyMemberCount; }
	    public String getScoreIncomeType() { return ScoreIncomeType; }
	    public String getScoreMonthlyFamilyIncome() { return ScoreMonthlyFamilyIncome; }
	    public String getScorePlaceofBusiness() { return ScorePlaceofBusiness; }
	    public String getScorePropertyUsage() { return ScorePropertyUsage; }
	    public String getScoreSeasonalbusiness() { return ScoreSeasonalbusiness; }
	    public String getScoreIncomeotherthanbusiness() { return ScoreIncomeotherthanbusiness; }
	    public String getValueFamilyMemberCount() { return ValueFamilyMemberCount; }
	    public String getValueBorrowerAge() { return ValueBorrowerAge; }
	    public String getValueEarningFamilyMember() { return ValueEarningFamilyMember; }
	    public String getValueDependent() { return ValueDependent; }
	    public String getValueIncomeType() { return ValueIncomeType; }
	    public String getValueMonthlyFamilyIncome() { return ValueMonthlyFamilyIncome; }
	    public String getValueAnyLoanRunning() { return ValueAnyLoanRunning; }
	    public String getValuePlaceofBusiness() { return ValuePlaceofBusiness; }
	    public String getValueExperienceinbusiness() { return ValueExperienceinbusiness; }
	    public String getValueSeasonalbusiness() { return ValueSeasonalbusiness; }
	    public String getValueIncomeotherthanbusiness() { return ValueIncomeotherthanbusiness; }
	    public String getValuePropertyUsage() { return ValuePropertyUsage; }
	    public String getLeadId() { return LeadId; }
	    public String getValueCustomerType() { return ValueCustomerType; }
	    // Setter methods:
	    
	    public void setScoreAnyLoanRunning(String value) { this.ScoreAnyLoanRunning = value; }
	    public void setScoreBorrowerAge(String value) { this.ScoreBorrowerAge = value; }
	    public void setScoreDependent(String value) { this.ScoreDependent = value; }
	    public void setScoreEarningFamilyMember(String value) { this.ScoreEarningFamilyMember = value; }
	    public void setScoreExperienceinbusiness(String value) { this.ScoreExperienceinbusiness = value; }
	    public void setScoreFamilyMemberCount(String value) { this.ScoreFamilyMemberCount = value; }
	    public void setScoreIncomeType(String value) { this.ScoreIncomeType = value; }
	    public void setScoreMonthlyFamilyIncome(String value) { this.ScoreMonthlyFamilyIncome = value; }
	    public void setScorePlaceofBusiness(String value) { this.ScorePlaceofBusiness = value; }
	    public void setScorePropertyUsage(String value) { this.ScorePropertyUsage = value; }
	    public void setScoreSeasonalbusiness(String value) { this.ScoreSeasonalbusiness = value; }
	    public void setScoreIncomeotherthanbusiness(String value) { this.ScoreIncomeotherthanbusiness = value; }
	    public void setValueFamilyMemberCount(String value) { this.ValueFamilyMemberCount = value; }
	    public void setValueBorrowerAge(String value) { this.ValueBorrowerAge = value; }
	    public void setValueEarningFamilyMember(String value) { this.ValueEarningFamilyMember = value; }
	    public void setValueDependent(String value) { this.ValueDependent = value; }
	    public void setValueIncomeType(String value) { this.ValueIncomeType = value; }
	    public void setValueMonthlyFamilyIncome(String value) { this.ValueMonthlyFamilyIncome = value; }
	    public void setValueAnyLoanRunning(String value) { this.ValueAnyLoanRunning = value; }
	    public void setValuePlaceofBusiness(String value) { this.ValuePlaceofBusiness = value; }
	    public void setValueExperienceinbusiness(String value) { this.ValueExperienceinbusiness = value; }
	    public void setValueSeasonalbusiness(String value) { this.ValueSeasonalbusiness = value; }
	    public void setValueIncomeotherthanbusiness(String value) { this.ValueIncomeotherthanbusiness = value; }
	    public void setValuePropertyUsage(String value) { this.ValuePropertyUsage = value; }
	    
	   
	    public void setLeadId(String value) { this.LeadId = value; }
	    public void setValueCustomerType(String value) { this.ValueCustomerType = value; }
	/**
	 * Lists all twenty-six fields: the Score group, then the Value group, then LeadId and
	 * ValueCustomerType, in an order that differs from the declarations. A null field is
	 * concatenated as the text null inside the quotes, e.g. ScoreBorrowerAge='null', which looks
	 * the same as a field holding the string "null".
	 */
	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so an empty string shows as '' and stays
		// distinct from null. For example, with only LeadId set to "L1", the output contains
		// LeadId='L1' and shows every other field as 'null'.
		return "FirRequest{" +
	            "ScoreFamilyMemberCount='" + ScoreFamilyMemberCount + '\'' +
	            ", ScoreBorrowerAge='" + ScoreBorrowerAge + '\'' +
	            ", ScoreEarningFamilyMember='" + ScoreEarningFamilyMember + '\'' +
	            ", ScoreDependent='" + ScoreDependent + '\'' +
	            ", ScoreIncomeType='" + ScoreIncomeType + '\'' +
	            ", ScoreMonthlyFamilyIncome='" + ScoreMonthlyFamilyIncome + '\'' +
	            ", ScoreAnyLoanRunning='" + ScoreAnyLoanRunning + '\'' +
	            ", ScorePlaceofBusiness='" + ScorePlaceofBusiness + '\'' +
	            ", ScoreExperienceinbusiness='" + ScoreExperienceinbusiness + '\'' +
	            ", ScoreSeasonalbusiness='" + ScoreSeasonalbusiness + '\'' +
	            ", ScoreIncomeotherthanbusiness='" + ScoreIncomeotherthanbusiness + '\'' +
	            ", ScorePropertyUsage='" + ScorePropertyUsage + '\'' +
	            ", ValueFamilyMemberCount='" + ValueFamilyMemberCount + '\'' +
	            ", ValueBorrowerAge='" + ValueBorrowerAge + '\'' +
	            ", ValueEarningFamilyMember='" + ValueEarningFamilyMember + '\'' +
	            ", ValueDependent='" + ValueDependent + '\'' +
	            ", ValueIncomeType='" + ValueIncomeType + '\'' +
	            ", ValueMonthlyFamilyIncome='" + ValueMonthlyFamilyIncome + '\'' +
	            ", ValueAnyLoanRunning='" + ValueAnyLoanRunning + '\'' +
	            ", ValuePlaceofBusiness='" + ValuePlaceofBusiness + '\'' +
	            ", ValueExperienceinbusiness='" + ValueExperienceinbusiness + '\'' +
	            ", ValueSeasonalbusiness='" + ValueSeasonalbusiness + '\'' +
	            ", ValueIncomeotherthanbusiness='" + ValueIncomeotherthanbusiness + '\'' +
	            ", ValuePropertyUsage='" + ValuePropertyUsage + '\'' +
	            ", LeadId='" + LeadId + '\'' +
	            ", ValueCustomerType='" + ValueCustomerType + '\'' +
	            '}';
	}

}
