/*
 * Holds the request body for adding a credit-card lead: a flat set of public fields plus one
 * nested LeadData record, which in turn carries a list of CoApplicant entries. Every field is
 * public and also has bean-style accessors. Several accessors come in two capitalisations that
 * read and write one shared field, and some LeadData setters write two differently cased fields at
 * once. The only real logic, correctDateFormat, trims the time part from date strings on both
 * levels and needs leadData to be set first. Apart from that method and two casting setters,
 * values are stored exactly as given, with no parsing or checking.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.List;

/**
 * Top-level lead record. Field names mix capitalised and camelCase spellings, and accessor names
 * do not always match the field's case, so look up the accessor by the field it touches rather
 * than by its spelling.
 */
public class AddLeadRequestPojo {

	/**
	 * Boxed, so it stays null until set. Compare the primitive int fields further down, which read
	 * as 0 when never set.
	 */
	public Integer Age;
	public String ApplicationStatus;
	public String AverageBankBalance;
	public String CampaignName;
	/**
	 * Typed as Object, like ContactId and StateId, so any value a caller sets is kept untouched. A
	 * reader must check the runtime type before casting.
	 */
	public Object CampaignSource;
	public Integer ChargeBehaviorScore;
	public Object ContactId;
	/**
	 * Date kept as plain text. correctDateFormat cuts everything from the last 'T' onward, so
	 * "1990-05-12T00:00:00" becomes "1990-05-12".
	 */
	public String DateOfBirth;
	public String EmploymentType;
	public String FirstName;
	/**
	 * Note the lowercase 'd'. This is the top-level expiry field, and correctDateFormat trims it
	 * separately from the three differently cased expiry accessors in LeadData.
	 */
	public String IDExpirydate;
	public String IqamaNumber;
	/**
	 * Primitive boolean, so it defaults to false. Its accessors are isExistingCustomer and
	 * setExistingCustomer, without the leading "Is". In LeadData the same name is an Object and
	 * defaults to null.
	 */
	public boolean IsExistingCustomer;
	public String LastName;
	/**
	 * Primitive int, like PrimeCurrentOverDueCycles and RevolveBehaviorScore, so an unset value
	 * reads as 0 and cannot be told apart from a real zero. The LeadData fields with these names
	 * are Object and start as null.
	 */
	public int MonthOnBooks;
	/**
	 * Text at this level but Integer in LeadData, so copying a salary between the two levels needs
	 * an explicit conversion.
	 */
	public String MonthlySalary;
	public Integer MonthsAtEmployer;
	public String PrimaryEMail;
	public String PrimaryMobileNumber;
	public String PrimeAccountStatus;
	public int PrimeCurrentOverDueCycles;
	public String ProductId;
	public int RevolveBehaviorScore;
	public String ServiceType;
	public Object StateId;
	public String SubProductId;
	public String WorkFlowName;
	public String applicationSourceCode;
	public String branchId;
	public String id;
	/**
	 * Read by both isIsExpats and isExpats, and written by both setIsExpats and setExpats. All
	 * four reach this one field.
	 */
	public boolean isExpats;
	/**
	 * Must be non-null before correctDateFormat runs, because that method dereferences it for four
	 * of its six checks without testing it.
	 */
	public LeadData leadData;
	public String validationContext;
	/**
	 * String here but Object in LeadData. The getxCardCode/setxCardCode and
	 * getXCardCode/setXCardCode pairs below both act on this one field, and xCardName follows the
	 * same pattern.
	 */
	public String xCardCode;
	public String xCardName;

	// Strips the time part ("T...") from the date fields of the lead and its lead data
	public static AddLeadRequestPojo correctDateFormat(AddLeadRequestPojo lead) {
		if (lead.getDateOfBirth() != null && lead.getDateOfBirth().contains("T")) {
			// lastIndexOf cuts at the final 'T', so "2030-01-31T10:00:00.000Z" keeps "2030-01-31".
			// A value whose only 'T' is its first character becomes an empty string.
			lead.setDateOfBirth(lead.getDateOfBirth().substring(0, lead.getDateOfBirth().lastIndexOf("T")));
		}
		if (lead.getIDExpirydate() != null && lead.getIDExpirydate().contains("T")) {
			lead.setIDExpirydate(lead.getIDExpirydate().substring(0, lead.getIDExpirydate().lastIndexOf("T")));
		}
		// From here on every check goes through getLeadData() with no null test. The lowercase
		// LeadData dateOfBirth field is the one read and written here.
		if (lead.getLeadData().getDateOfBirth() != null && lead.getLeadData().getDateOfBirth().contains("T")) {
			lead.getLeadData().setDateOfBirth(lead.getLeadData().getDateOfBirth().substring(0, lead.getLeadData().getDateOfBirth().lastIndexOf("T")));
		}
		// This targets LeadData's IDExpirydate (lowercase 'd'), a separate field from the
		// iDExpiryDate handled by the next two checks.
		if (lead.getLeadData().getIDExpirydate() != null && lead.getLeadData().getIDExpirydate().contains("T")) {
			lead.getLeadData().setIDExpirydate(lead.getLeadData().getIDExpirydate().substring(0, lead.getLeadData().getIDExpirydate().lastIndexOf("T")));
		}
		// getiDExpiryDate and getIDExpiryDate both read the single iDExpiryDate field, so this
		// check and the next act on the same value, and the next one sees the result of this one.
		if (lead.getLeadData().getiDExpiryDate() != null && lead.getLeadData().getiDExpiryDate().contains("T")) {
			lead.getLeadData().setiDExpiryDate(lead.getLeadData().getiDExpiryDate().substring(0, lead.getLeadData().getiDExpiryDate().lastIndexOf("T")));
		}
		// Re-examines the value the previous step may already have trimmed. It changes the value
		// again only if the prefix left behind still contains a 'T'.
		if (lead.getLeadData().getIDExpiryDate() != null && lead.getLeadData().getIDExpiryDate().contains("T")) {
			lead.getLeadData().setIDExpiryDate(lead.getLeadData().getIDExpiryDate().substring(0, lead.getLeadData().getIDExpiryDate().lastIndexOf("T")));
		}
		// Returns the argument object itself, not a copy.
		return lead;
	}

	/**
	 * Reads the camelCase applicationSourceCode field. LeadData has its own pair of differently
	 * cased source-code fields.
	 */
	public String getApplicationSourceCode() {
		return applicationSourceCode;
	}

	public void setApplicationSourceCode(String applicationSourceCode) {
		this.applicationSourceCode = applicationSourceCode;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * This pair and getXCardCode/setXCardCode further down read and write the same xCardCode
	 * field. Changing the field's name or type means updating both pairs.
	 */
	public String getxCardCode() {
		return xCardCode;
	}

	public void setxCardCode(String xCardCode) {
		this.xCardCode = xCardCode;
	}

	/**
	 * Same double-pair arrangement as xCardCode. This lowercase-x pair and the upper-case pair
	 * below share the xCardName field.
	 */
	public String getxCardName() {
		return xCardName;
	}

	public void setxCardName(String xCardName) {
		this.xCardName = xCardName;
	}

	/**
	 * Second spelling of the xCardCode accessors, with behaviour identical to the lowercase-x pair
	 * above.
	 */
	public String getXCardCode() {
		return xCardCode;
	}

	public void setXCardCode(String xCardCode) {
		this.xCardCode = xCardCode;
	}

	/**
	 * Second spelling of the xCardName accessors, with the same field and behaviour as
	 * getxCardName.
	 */
	public String getXCardName() {
		return xCardName;
	}

	public void setXCardName(String xCardName) {
		this.xCardName = xCardName;
	}

	/**
	 * Returns null when Age was never set, because the field is boxed.
	 */
	public Integer getAge() {
		return Age;
	}

	/**
	 * Accepts null, which clears the age. No range is enforced.
	 */
	public void setAge(Integer Age) {
		this.Age = Age;
	}

	public String getApplicationStatus() {
		return ApplicationStatus;
	}

	public void setApplicationStatus(String ApplicationStatus) {
		this.ApplicationStatus = ApplicationStatus;
	}

	public String getAverageBankBalance() {
		return AverageBankBalance;
	}

	public void setAverageBankBalance(String AverageBankBalance) {
		this.AverageBankBalance = AverageBankBalance;
	}

	public String getCampaignName() {
		return CampaignName;
	}

	public void setCampaignName(String CampaignName) {
		this.CampaignName = CampaignName;
	}

	/**
	 * Returns whatever object was stored, with no conversion, so callers must check its type
	 * before casting.
	 */
	public Object getCampaignSource() {
		return CampaignSource;
	}

	public void setCampaignSource(Object CampaignSource) {
		this.CampaignSource = CampaignSource;
	}

	/**
	 * Boxed and nullable, unlike RevolveBehaviorScore, which is a primitive int and defaults to 0.
	 */
	public Integer getChargeBehaviorScore() {
		return ChargeBehaviorScore;
	}

	public void setChargeBehaviorScore(Integer ChargeBehaviorScore) {
		this.ChargeBehaviorScore = ChargeBehaviorScore;
	}

	/**
	 * Object-typed like CampaignSource, so the stored value comes back as given.
	 */
	public Object getContactId() {
		return ContactId;
	}

	public void setContactId(Object ContactId) {
		this.ContactId = ContactId;
	}

	/**
	 * correctDateFormat uses this getter both to test for a 'T' and to build the trimmed value.
	 */
	public String getDateOfBirth() {
		return DateOfBirth;
	}

	/**
	 * Stores the string as given with no format check. In this file, only correctDateFormat
	 * reshapes it.
	 */
	public void setDateOfBirth(String DateOfBirth) {
		this.DateOfBirth = DateOfBirth;
	}

	public String getEmploymentType() {
		return EmploymentType;
	}

	public void setEmploymentType(String EmploymentType) {
		this.EmploymentType = EmploymentType;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String FirstName) {
		this.FirstName = FirstName;
	}

	/**
	 * Reads the top-level IDExpirydate field. correctDateFormat trims it when it holds a 'T'.
	 */
	public String getIDExpirydate() {
		return IDExpirydate;
	}

	/**
	 * No date validation; any string, including one with a time part, is kept until
	 * correctDateFormat runs.
	 */
	public void setIDExpirydate(String IDExpirydate) {
		this.IDExpirydate = IDExpirydate;
	}

	public String getIqamaNumber() {
		return IqamaNumber;
	}

	public void setIqamaNumber(String IqamaNumber) {
		this.IqamaNumber = IqamaNumber;
	}

	/**
	 * Reads the same isExpats field as isExpats() below; the two names exist side by side.
	 */
	public boolean isIsExpats() {
		return isExpats;
	}

	/**
	 * Writes the same field as setExpats further down.
	 */
	public void setIsExpats(boolean isExpats) {
		this.isExpats = isExpats;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String LastName) {
		this.LastName = LastName;
	}

	/**
	 * Returns 0 when the value was never set, because MonthOnBooks is a primitive.
	 */
	public int getMonthOnBooks() {
		return MonthOnBooks;
	}

	/**
	 * Takes a primitive. Passing a null Integer variable unboxes at the call site and throws
	 * NullPointerException before this method runs.
	 */
	public void setMonthOnBooks(int MonthOnBooks) {
		this.MonthOnBooks = MonthOnBooks;
	}

	public String getMonthlySalary() {
		return MonthlySalary;
	}

	public void setMonthlySalary(String MonthlySalary) {
		this.MonthlySalary = MonthlySalary;
	}

	/**
	 * Boxed, so it returns null when unset, unlike MonthOnBooks.
	 */
	public Integer getMonthsAtEmployer() {
		return MonthsAtEmployer;
	}

	public void setMonthsAtEmployer(Integer MonthsAtEmployer) {
		this.MonthsAtEmployer = MonthsAtEmployer;
	}

	public String getPrimaryEMail() {
		return PrimaryEMail;
	}

	public void setPrimaryEMail(String PrimaryEMail) {
		this.PrimaryEMail = PrimaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return PrimaryMobileNumber;
	}

	public void setPrimaryMobileNumber(String PrimaryMobileNumber) {
		this.PrimaryMobileNumber = PrimaryMobileNumber;
	}

	public String getPrimeAccountStatus() {
		return PrimeAccountStatus;
	}

	public void setPrimeAccountStatus(String PrimeAccountStatus) {
		this.PrimeAccountStatus = PrimeAccountStatus;
	}

	/**
	 * Primitive, so it returns 0 when unset. The LeadData field of the same name is Object and may
	 * be null.
	 */
	public int getPrimeCurrentOverDueCycles() {
		return PrimeCurrentOverDueCycles;
	}

	/**
	 * Takes an int, so a null Integer cannot be passed without a NullPointerException at the call
	 * site.
	 */
	public void setPrimeCurrentOverDueCycles(int PrimeCurrentOverDueCycles) {
		this.PrimeCurrentOverDueCycles = PrimeCurrentOverDueCycles;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String ProductId) {
		this.ProductId = ProductId;
	}

	/**
	 * Returns 0 when unset. The LeadData counterpart returns Object.
	 */
	public int getRevolveBehaviorScore() {
		return RevolveBehaviorScore;
	}

	public void setRevolveBehaviorScore(int RevolveBehaviorScore) {
		this.RevolveBehaviorScore = RevolveBehaviorScore;
	}

	public String getServiceType() {
		return ServiceType;
	}

	public void setServiceType(String ServiceType) {
		this.ServiceType = ServiceType;
	}

	/**
	 * Object-typed; the value is stored and returned without conversion.
	 */
	public Object getStateId() {
		return StateId;
	}

	public void setStateId(Object StateId) {
		this.StateId = StateId;
	}

	public String getSubProductId() {
		return SubProductId;
	}

	public void setSubProductId(String SubProductId) {
		this.SubProductId = SubProductId;
	}

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setWorkFlowName(String WorkFlowName) {
		this.WorkFlowName = WorkFlowName;
	}

	/**
	 * Accessor names drop the field's "Is" prefix. Returns false when the field was never set.
	 */
	public boolean isExistingCustomer() {
		return IsExistingCustomer;
	}

	public void setExistingCustomer(boolean IsExistingCustomer) {
		this.IsExistingCustomer = IsExistingCustomer;
	}

	/**
	 * Same field as isIsExpats(); either getter may be used.
	 */
	public boolean isExpats() {
		return isExpats;
	}

	/**
	 * Same effect as setIsExpats.
	 */
	public void setExpats(boolean isExpats) {
		this.isExpats = isExpats;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValidationContext() {
		return validationContext;
	}

	public void setValidationContext(String validationContext) {
		this.validationContext = validationContext;
	}

	/**
	 * Returns the nested object by reference, so changes made through it, as correctDateFormat
	 * does, alter this lead directly.
	 */
	public LeadData getLeadData() {
		return leadData;
	}

	/**
	 * Stores the reference given, with no copy. Leaving it null makes correctDateFormat fail on
	 * its LeadData checks.
	 */
	public void setLeadData(LeadData leadData) {
		this.leadData = leadData;
	}

	/**
	 * Nested lead details. Several names appear twice, once capitalised and once camelCase:
	 * Age/age, AverageBankBalance/averageBankBalance, BranchName/branchName,
	 * CampaignName/campaignName, CampaignSource/campaignSource, MiddleName/middleName and
	 * ApplicationSourceCode/applicationSourceCode. These are separate fields, and only some
	 * setters write both, so which field holds a value depends on the setter or overload used.
	 * Being static, it can be created without an outer instance.
	 */
	public static class LeadData {

		/**
		 * Within this class it is written only by setAge(Object), which also fills age. No getter
		 * reads this field.
		 */
		public Object Age;
		public String ApplicationNumber;
		public String ApplicationSourceCode;
		public String ApplicationStatus;
		/**
		 * Within this class it is set only by setAverageBankBalance(Object). getAverageBankBalance
		 * returns the lowercase String field instead.
		 */
		public Object AverageBankBalance;
		public String BankPostalCode;
		public String BankTelephoneNo;
		public String BranchId;
		/**
		 * Written by setBranchName(Object). getBranchName reads the lowercase branchName field,
		 * which setBranchName(String) fills.
		 */
		public Object BranchName;
		public String CampaignName;
		public Object CampaignSource;
		public Object ChargeBehaviorScore;
		public Object ContactId;
		public String ConvenientTimetoCallonMobile;
		public String DateOfApplicationDate;
		public Object DispositionCode;
		public Object DocumentNextActionDateTime;
		public String DocumentStatus;
		public String EmploymentType;
		/**
		 * Distinct from iDExpiryDate below. Only getIDExpirydate/setIDExpirydate, with a lowercase
		 * 'd', reach this field.
		 */
		public String IDExpirydate;
		public String IqamaNumber;
		/**
		 * Object here but a primitive boolean at the top level, so it can be null and may hold a
		 * non-Boolean value.
		 */
		public Object IsExistingCustomer;
		/**
		 * Primitive boolean, defaulting to false. Two getter/setter pairs below act on it.
		 */
		public boolean IsExpats;
		public Object IsYakeenCheck;
		public String LeadOriginator;
		public String MainCardApplicationStatus;
		public Object MiddleName;
		public Object MonthOnBooks;
		/**
		 * Integer here, while the top-level MonthlySalary is a String.
		 */
		public Integer MonthlySalary;
		/**
		 * Separate from monthAtEmployer further down. Each has its own accessor pair, and neither
		 * setter writes the other field.
		 */
		public Integer MonthsAtEmployer;
		public Object MonthsInBusiness;
		public Object NextActionDateTime;
		public Object OfficeDetailsMarketingCommunicationsPreference;
		public Object PolicyFailureCode;
		public Object PolicyProductID;
		public String PrIntegeredOn;
		public Object PrimeAccountStatus;
		public Object PrimeCurrentOverDueCycles;
		public String ProductId;
		public String ProductName;
		public Object RegionId;
		public Object RegionName;
		public Object RevolveBehaviorScore;
		public String ServiceType;
		public Object StateId;
		public Object StateName;
		public String SubProductId;
		public String SubProductName;
		public Object SuppRelationship;
		/**
		 * Read by getAge. Both setAge overloads write it, but only setAge(Object) also writes Age.
		 */
		public Integer age;
		public String anyAnticipatedSignificantExpenses;
		public String applicantOtherMonthlyIncomeInSar;
		public String applicationSourceCode;
		public String areYouEmployed;
		public String areYouExistingSAUDIAAlfursanMember;
		public Object area;
		public String averageBankBalance;
		public String bankAccountNumber;
		public Object bankAccountType;
		public String bankAccountYearOpened;
		public String bankArea;
		public String bankBuildingNo;
		public String bankCity;
		public String bankName;
		public String bankPOBox;
		public String bankStreet;
		public Object bankfaxNo;
		public String branchName;
		public String businessEmailAddress;
		public String businessName;
		public String campaignName;
		public Object campaignSource;
		public Object city;
		/**
		 * Holds co-applicants as a list that may be null or empty. correctDateFormat does not
		 * touch their dates.
		 */
		public List<CoApplicant> coApplicant;
		public String commercialRegistrationNumberIfApplicable;
		public Object companionCard;
		public Object companyFormationDate;
		public String contactPersonInBank;
		public String contactPersonInOtherBank;
		public String convenientTimetoCallatWork;
		public String currentOrFormerAmericanExpressCardNumbers;
		public String customerType;
		public String dateOfBirth;
		public String email;
		public String employersName;
		public String existingCardCode;
		public String existingCardName;
		public Object faxNo;
		public String firstName;
		public String gender;
		public String houseOrFlatNo;
		/**
		 * Reached by both getiDExpiryDate and getIDExpiryDate and their setters. correctDateFormat
		 * trims it twice in a row through those two names.
		 */
		public String iDExpiryDate;
		public String ifYesPleaseSpecify;
		public String ifYesPleaseSpecifyforexpenses;
		public String jobTitle;
		public String lastName;
		public String leadId;
		public String maritalStatus;
		public Object memberSince;
		public String middleName;
		public String mobileNo;
		public Integer monthAtEmployer;
		public String monthlyIncomeInSAR;
		public String months;
		public String nameToBeAppearedOnTheCard;
		public String nationality;
		public String natureOfBusiness;
		public String noOfDependents;
		public String noOfYearsOtResidence;
		public String nonSaudisCountry;
		public String nonSaudisNoofYearsatPermanentAddress;
		public String nonSaudisPOBox;
		public String nonSaudisPermanentAddressCity;
		public String nonSaudisPermanentArea;
		public String nonSaudisPermanentHouseFlatNo;
		public String nonSaudisPermanentStreet;
		public String nonSaudisPostalCode;
		public String nonSaudisTelephoneNo;
		public String officeAddressArea;
		public String officeAddressBuildingNameNo;
		public String officeAddressCity;
		public String officeAddressFaxNo;
		public String officeAddressPOBox;
		public String officeAddressPostalCode;
		public String officeAddressStreet;
		public String officeAddressTelephoneNo;
		public String optForDirectDebit;
		public String organization;
		public String otherBankAccountNumber;
		public String otherBankName;
		public String otherMonthlyDebtObligationsPayable;
		public Object otherNationality;
		public String otherPassportNo;
		/**
		 * Shared by getPOBox/setPOBox and getpOBox/setpOBox.
		 */
		public Object pOBox;
		public String passportNo;
		public String placeOfBirth;
		public String postalCode;
		public String preferredMobileNumber;
		public String preferredWorkNumber;
		public Object purposeOfUsingtheCard;
		public String referenceName;
		public String referencetelephonenumber;
		public String region;
		public Object residenceAnnualRent;
		public Object residenceOwnership;
		public String residentialCity;
		/**
		 * Two accessor pairs that differ only in the case of the letter after get/set both use
		 * this field.
		 */
		public String sAUDIAAlfursanMemberNumber;
		public String selectService;
		public String selectedNewOrExistingCard;
		public String settlementAmountofoutstandingmonthlyamount;
		public String sourceOfOtherMonthlyIncome;
		public Object startDate;
		public Object state;
		public String street;
		public String telephoneNo;
		public String title;
		public String totalMonthlyWages;
		/**
		 * Object here but String at the top level. Like xCardName, it has two accessor pairs
		 * below.
		 */
		public Object xCardCode;
		public Object xCardName;
		public Object xSIMAHScore;
		public String years;

		/**
		 * Returns the Integer age field, not the Object Age. After setAge(Object) both fields hold
		 * the same value; after setAge(Integer) only this one is updated.
		 */
		public Integer getAge() {
			return age;
		}

		/**
		 * Chosen whenever the argument's static type is Integer, an autoboxed int, or a null
		 * literal, since Integer is more specific than Object. It leaves Age untouched.
		 */
		public void setAge(Integer age) {
			this.age = age;
		}

		public String getAnyAnticipatedSignificantExpenses() {
			return anyAnticipatedSignificantExpenses;
		}

		public void setAnyAnticipatedSignificantExpenses(String anyAnticipatedSignificantExpenses) {
			this.anyAnticipatedSignificantExpenses = anyAnticipatedSignificantExpenses;
		}

		public String getApplicantOtherMonthlyIncomeInSar() {
			return applicantOtherMonthlyIncomeInSar;
		}

		public void setApplicantOtherMonthlyIncomeInSar(String applicantOtherMonthlyIncomeInSar) {
			this.applicantOtherMonthlyIncomeInSar = applicantOtherMonthlyIncomeInSar;
		}

		/**
		 * Reads the capitalised ApplicationNumber; there is no camelCase twin of this field.
		 */
		public String getApplicationNumber() {
			return ApplicationNumber;
		}

		public void setApplicationNumber(String applicationNumber) {
			this.ApplicationNumber = applicationNumber;
		}

		/**
		 * Reads the capitalised ApplicationSourceCode. The camelCase twin has no getter.
		 */
		public String getApplicationSourceCode() {
			return ApplicationSourceCode;
		}

		/**
		 * Writes both source-code fields, so they stay equal unless one of the public fields is
		 * assigned directly.
		 */
		public void setApplicationSourceCode(String applicationSourceCode) {
			this.ApplicationSourceCode = applicationSourceCode;
			this.applicationSourceCode = applicationSourceCode;
		}

		public String getApplicationStatus() {
			return ApplicationStatus;
		}

		public void setApplicationStatus(String applicationStatus) {
			this.ApplicationStatus = applicationStatus;
		}

		public String getAreYouEmployed() {
			return areYouEmployed;
		}

		public void setAreYouEmployed(String areYouEmployed) {
			this.areYouEmployed = areYouEmployed;
		}

		public String getAreYouExistingSAUDIAAlfursanMember() {
			return areYouExistingSAUDIAAlfursanMember;
		}

		public void setAreYouExistingSAUDIAAlfursanMember(String areYouExistingSAUDIAAlfursanMember) {
			this.areYouExistingSAUDIAAlfursanMember = areYouExistingSAUDIAAlfursanMember;
		}

		public Object getArea() {
			return area;
		}

		public void setArea(Object area) {
			this.area = area;
		}

		/**
		 * Returns the lowercase String field. The capitalised Object field is not read here.
		 */
		public String getAverageBankBalance() {
			return averageBankBalance;
		}

		/**
		 * Chosen for String arguments and for a null literal. It writes only the lowercase field
		 * and leaves AverageBankBalance as it was.
		 */
		public void setAverageBankBalance(String averageBankBalance) {
			this.averageBankBalance = averageBankBalance;
		}

		/**
		 * Reached when the argument's static type is not String, for example Object. Stores into
		 * both fields; a non-null non-String value, such as an Integer, passes the first
		 * assignment and then throws ClassCastException at the cast.
		 */
		public void setAverageBankBalance(Object averageBankBalance) {
			this.AverageBankBalance = averageBankBalance;
			this.averageBankBalance = (String) averageBankBalance;
		}

		public String getBankAccountNumber() {
			return bankAccountNumber;
		}

		public void setBankAccountNumber(String bankAccountNumber) {
			this.bankAccountNumber = bankAccountNumber;
		}

		public Object getBankAccountType() {
			return bankAccountType;
		}

		public void setBankAccountType(Object bankAccountType) {
			this.bankAccountType = bankAccountType;
		}

		public String getBankAccountYearOpened() {
			return bankAccountYearOpened;
		}

		public void setBankAccountYearOpened(String bankAccountYearOpened) {
			this.bankAccountYearOpened = bankAccountYearOpened;
		}

		public String getBankArea() {
			return bankArea;
		}

		public void setBankArea(String bankArea) {
			this.bankArea = bankArea;
		}

		public String getBankBuildingNo() {
			return bankBuildingNo;
		}

		public void setBankBuildingNo(String bankBuildingNo) {
			this.bankBuildingNo = bankBuildingNo;
		}

		public String getBankCity() {
			return bankCity;
		}

		public void setBankCity(String bankCity) {
			this.bankCity = bankCity;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getBankPOBox() {
			return bankPOBox;
		}

		public void setBankPOBox(String bankPOBox) {
			this.bankPOBox = bankPOBox;
		}

		/**
		 * Reads the capitalised BankPostalCode field, which has no camelCase twin.
		 */
		public String getBankPostalCode() {
			return BankPostalCode;
		}

		public void setBankPostalCode(String bankPostalCode) {
			this.BankPostalCode = bankPostalCode;
		}

		public String getBankStreet() {
			return bankStreet;
		}

		public void setBankStreet(String bankStreet) {
			this.bankStreet = bankStreet;
		}

		public String getBankTelephoneNo() {
			return BankTelephoneNo;
		}

		public void setBankTelephoneNo(String bankTelephoneNo) {
			this.BankTelephoneNo = bankTelephoneNo;
		}

		public Object getBankfaxNo() {
			return bankfaxNo;
		}

		public void setBankfaxNo(Object bankfaxNo) {
			this.bankfaxNo = bankfaxNo;
		}

		public String getBranchId() {
			return BranchId;
		}

		public void setBranchId(String branchId) {
			this.BranchId = branchId;
		}

		/**
		 * Returns branchName, which only setBranchName(String) writes. setBranchName(Object) does
		 * not change what this returns.
		 */
		public String getBranchName() {
			return branchName;
		}

		/**
		 * Selected only when the argument's static type is not String; a String argument goes to
		 * setBranchName(String) at the end of this class. It writes BranchName alone.
		 */
		public void setBranchName(Object branchName) {
			this.BranchName = branchName;
		}

		public String getBusinessEmailAddress() {
			return businessEmailAddress;
		}

		public void setBusinessEmailAddress(String businessEmailAddress) {
			this.businessEmailAddress = businessEmailAddress;
		}

		public String getBusinessName() {
			return businessName;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}

		/**
		 * Reads the capitalised CampaignName. The camelCase copy has no getter of its own.
		 */
		public String getCampaignName() {
			return CampaignName;
		}

		/**
		 * Writes both campaignName fields so they carry the same value.
		 */
		public void setCampaignName(String CampaignName) {
			this.CampaignName = CampaignName;
			this.campaignName = CampaignName;
		}

		public Object getCampaignSource() {
			return CampaignSource;
		}

		/**
		 * Mirrors the value into both campaignSource fields; only the capitalised one is returned
		 * by getCampaignSource.
		 */
		public void setCampaignSource(Object CampaignSource) {
			this.CampaignSource = CampaignSource;
			this.campaignSource = CampaignSource;
		}

		public Object getChargeBehaviorScore() {
			return ChargeBehaviorScore;
		}

		public void setChargeBehaviorScore(Object chargeBehaviorScore) {
			this.ChargeBehaviorScore = chargeBehaviorScore;
		}

		public Object getCity() {
			return city;
		}

		public void setCity(Object city) {
			this.city = city;
		}

		/**
		 * Returns the stored list itself, which may be null. Changes made to the returned list
		 * show up in this object.
		 */
		public List<CoApplicant> getCoApplicant() {
			return coApplicant;
		}

		/**
		 * Keeps the caller's list reference without copying it, so later edits to that list are
		 * visible here.
		 */
		public void setCoApplicant(List<CoApplicant> coApplicant) {
			this.coApplicant = coApplicant;
		}

		public String getCommercialRegistrationNumberIfApplicable() {
			return commercialRegistrationNumberIfApplicable;
		}

		public void setCommercialRegistrationNumberIfApplicable(String commercialRegistrationNumberIfApplicable) {
			this.commercialRegistrationNumberIfApplicable = commercialRegistrationNumberIfApplicable;
		}

		public Object getCompanionCard() {
			return companionCard;
		}

		public void setCompanionCard(Object companionCard) {
			this.companionCard = companionCard;
		}

		public Object getCompanyFormationDate() {
			return companyFormationDate;
		}

		public void setCompanyFormationDate(Object companyFormationDate) {
			this.companyFormationDate = companyFormationDate;
		}

		public Object getContactId() {
			return ContactId;
		}

		public void setContactId(Object contactId) {
			this.ContactId = contactId;
		}

		public String getContactPersonInBank() {
			return contactPersonInBank;
		}

		public void setContactPersonInBank(String contactPersonInBank) {
			this.contactPersonInBank = contactPersonInBank;
		}

		public String getContactPersonInOtherBank() {
			return contactPersonInOtherBank;
		}

		public void setContactPersonInOtherBank(String contactPersonInOtherBank) {
			this.contactPersonInOtherBank = contactPersonInOtherBank;
		}

		public String getConvenientTimetoCallatWork() {
			return convenientTimetoCallatWork;
		}

		public void setConvenientTimetoCallatWork(String convenientTimetoCallatWork) {
			this.convenientTimetoCallatWork = convenientTimetoCallatWork;
		}

		public String getConvenientTimetoCallonMobile() {
			return ConvenientTimetoCallonMobile;
		}

		public void setConvenientTimetoCallonMobile(String convenientTimetoCallonMobile) {
			this.ConvenientTimetoCallonMobile = convenientTimetoCallonMobile;
		}

		public String getCurrentOrFormerAmericanExpressCardNumbers() {
			return currentOrFormerAmericanExpressCardNumbers;
		}

		public void setCurrentOrFormerAmericanExpressCardNumbers(String currentOrFormerAmericanExpressCardNumbers) {
			this.currentOrFormerAmericanExpressCardNumbers = currentOrFormerAmericanExpressCardNumbers;
		}

		public String getCustomerType() {
			return customerType;
		}

		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}

		public String getDateOfApplicationDate() {
			return DateOfApplicationDate;
		}

		public void setDateOfApplicationDate(String DateOfApplicationDate) {
			this.DateOfApplicationDate = DateOfApplicationDate;
		}

		/**
		 * Reads the lowercase dateOfBirth, the only date-of-birth field in LeadData and the one
		 * correctDateFormat trims.
		 */
		public String getDateOfBirth() {
			return dateOfBirth;
		}

		public void setDateOfBirth(String dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
		}

		public Object getDispositionCode() {
			return DispositionCode;
		}

		public void setDispositionCode(Object dispositionCode) {
			this.DispositionCode = dispositionCode;
		}

		public Object getDocumentNextActionDateTime() {
			return DocumentNextActionDateTime;
		}

		public void setDocumentNextActionDateTime(Object documentNextActionDateTime) {
			this.DocumentNextActionDateTime = documentNextActionDateTime;
		}

		public String getDocumentStatus() {
			return DocumentStatus;
		}

		public void setDocumentStatus(String DocumentStatus) {
			this.DocumentStatus = DocumentStatus;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEmployersName() {
			return employersName;
		}

		public void setEmployersName(String employersName) {
			this.employersName = employersName;
		}

		public String getEmploymentType() {
			return EmploymentType;
		}

		public void setEmploymentType(String employmentType) {
			this.EmploymentType = employmentType;
		}

		public String getExistingCardCode() {
			return existingCardCode;
		}

		public void setExistingCardCode(String existingCardCode) {
			this.existingCardCode = existingCardCode;
		}

		public String getExistingCardName() {
			return existingCardName;
		}

		public void setExistingCardName(String existingCardName) {
			this.existingCardName = existingCardName;
		}

		/**
		 * Same IsExpats field as isExpats() below.
		 */
		public boolean isIsExpats() {
			return IsExpats;
		}

		/**
		 * Same effect as setExpats below; both write IsExpats.
		 */
		public void setIsExpats(boolean isExpats) {
			this.IsExpats = isExpats;
		}

		public boolean isExpats() {
			return IsExpats;
		}

		public void setExpats(boolean isExpats) {
			this.IsExpats = isExpats;
		}

		public Object getFaxNo() {
			return faxNo;
		}

		public void setFaxNo(Object faxNo) {
			this.faxNo = faxNo;
		}

		public String getFirstName() {
			return firstName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public String getGender() {
			return gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getHouseOrFlatNo() {
			return houseOrFlatNo;
		}

		public void setHouseOrFlatNo(String houseOrFlatNo) {
			this.houseOrFlatNo = houseOrFlatNo;
		}

		/**
		 * This pair and getIDExpiryDate/setIDExpiryDate share iDExpiryDate. A value set through
		 * one is read back through the other.
		 */
		public String getiDExpiryDate() {
			return iDExpiryDate;
		}

		public void setiDExpiryDate(String iDExpiryDate) {
			this.iDExpiryDate = iDExpiryDate;
		}

		/**
		 * Upper-case spelling of getiDExpiryDate, reading the same field.
		 */
		public String getIDExpiryDate() {
			return iDExpiryDate;
		}

		public void setIDExpiryDate(String iDExpiryDate) {
			this.iDExpiryDate = iDExpiryDate;
		}

		/**
		 * Lowercase 'd' here. This is the only accessor pair for the separate IDExpirydate field.
		 */
		public String getIDExpirydate() {
			return IDExpirydate;
		}

		public void setIDExpirydate(String idExpirydate) {
			this.IDExpirydate = idExpirydate;
		}

		public String getIfYesPleaseSpecify() {
			return ifYesPleaseSpecify;
		}

		public void setIfYesPleaseSpecify(String ifYesPleaseSpecify) {
			this.ifYesPleaseSpecify = ifYesPleaseSpecify;
		}

		public String getIfYesPleaseSpecifyforexpenses() {
			return ifYesPleaseSpecifyforexpenses;
		}

		public void setIfYesPleaseSpecifyforexpenses(String ifYesPleaseSpecifyforexpenses) {
			this.ifYesPleaseSpecifyforexpenses = ifYesPleaseSpecifyforexpenses;
		}

		public String getIqamaNumber() {
			return IqamaNumber;
		}

		public void setIqamaNumber(String iqamaNumber) {
			this.IqamaNumber = iqamaNumber;
		}

		/**
		 * Returns Object and may be null, unlike the boolean isExistingCustomer() at the top
		 * level.
		 */
		public Object getIsExistingCustomer() {
			return IsExistingCustomer;
		}

		/**
		 * Accepts any object; nothing checks that it is a Boolean.
		 */
		public void setIsExistingCustomer(Object isExistingCustomer) {
			this.IsExistingCustomer = isExistingCustomer;
		}

		public Object getIsYakeenCheck() {
			return IsYakeenCheck;
		}

		public void setIsYakeenCheck(Object isYakeenCheck) {
			this.IsYakeenCheck = isYakeenCheck;
		}

		public String getJobTitle() {
			return jobTitle;
		}

		public void setJobTitle(String jobTitle) {
			this.jobTitle = jobTitle;
		}

		public String getLastName() {
			return lastName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public String getLeadId() {
			return leadId;
		}

		public void setLeadId(String leadId) {
			this.leadId = leadId;
		}

		public String getLeadOriginator() {
			return LeadOriginator;
		}

		public void setLeadOriginator(String leadOriginator) {
			this.LeadOriginator = leadOriginator;
		}

		public String getMainCardApplicationStatus() {
			return MainCardApplicationStatus;
		}

		public void setMainCardApplicationStatus(String MainCardApplicationStatus) {
			this.MainCardApplicationStatus = MainCardApplicationStatus;
		}

		public String getMaritalStatus() {
			return maritalStatus;
		}

		public void setMaritalStatus(String maritalStatus) {
			this.maritalStatus = maritalStatus;
		}

		public Object getMemberSince() {
			return memberSince;
		}

		public void setMemberSince(Object memberSince) {
			this.memberSince = memberSince;
		}

		/**
		 * Returns the lowercase middleName. The capitalised MiddleName is written by both setters
		 * but has no getter.
		 */
		public String getMiddleName() {
			return middleName;
		}

		/**
		 * Chosen for String arguments and null literals. Writes both middleName fields.
		 */
		public void setMiddleName(String middleName) {
			this.middleName = middleName;
			this.MiddleName = middleName;
		}

		public String getMobileNo() {
			return mobileNo;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		/**
		 * Reads monthAtEmployer, a separate field from MonthsAtEmployer, which getMonthsAtEmployer
		 * returns.
		 */
		public Integer getMonthAtEmployer() {
			return monthAtEmployer;
		}

		public void setMonthAtEmployer(Integer monthAtEmployer) {
			this.monthAtEmployer = monthAtEmployer;
		}

		/**
		 * Object here, while the top-level MonthOnBooks is an int that defaults to 0.
		 */
		public Object getMonthOnBooks() {
			return MonthOnBooks;
		}

		public void setMonthOnBooks(Object monthOnBooks) {
			this.MonthOnBooks = monthOnBooks;
		}

		/**
		 * Text field kept apart from the Integer MonthlySalary. Neither setter updates the other.
		 */
		public String getMonthlyIncomeInSAR() {
			return monthlyIncomeInSAR;
		}

		public void setMonthlyIncomeInSAR(String monthlyIncomeInSAR) {
			this.monthlyIncomeInSAR = monthlyIncomeInSAR;
		}

		/**
		 * Returns null when unset, because the field is boxed.
		 */
		public Integer getMonthlySalary() {
			return MonthlySalary;
		}

		public void setMonthlySalary(Integer monthlySalary) {
			this.MonthlySalary = monthlySalary;
		}

		public String getMonths() {
			return months;
		}

		public void setMonths(String months) {
			this.months = months;
		}

		/**
		 * Reads the capitalised MonthsAtEmployer, not monthAtEmployer.
		 */
		public Integer getMonthsAtEmployer() {
			return MonthsAtEmployer;
		}

		public void setMonthsAtEmployer(Integer monthsAtEmployer) {
			this.MonthsAtEmployer = monthsAtEmployer;
		}

		public Object getMonthsInBusiness() {
			return MonthsInBusiness;
		}

		public void setMonthsInBusiness(Object monthsInBusiness) {
			this.MonthsInBusiness = monthsInBusiness;
		}

		public String getNameToBeAppearedOnTheCard() {
			return nameToBeAppearedOnTheCard;
		}

		public void setNameToBeAppearedOnTheCard(String nameToBeAppearedOnTheCard) {
			this.nameToBeAppearedOnTheCard = nameToBeAppearedOnTheCard;
		}

		public String getNationality() {
			return nationality;
		}

		public void setNationality(String nationality) {
			this.nationality = nationality;
		}

		public String getNatureOfBusiness() {
			return natureOfBusiness;
		}

		public void setNatureOfBusiness(String natureOfBusiness) {
			this.natureOfBusiness = natureOfBusiness;
		}

		public Object getNextActionDateTime() {
			return NextActionDateTime;
		}

		public void setNextActionDateTime(Object nextActionDateTime) {
			this.NextActionDateTime = nextActionDateTime;
		}

		public String getNoOfDependents() {
			return noOfDependents;
		}

		public void setNoOfDependents(String noOfDependents) {
			this.noOfDependents = noOfDependents;
		}

		public String getNoOfYearsOtResidence() {
			return noOfYearsOtResidence;
		}

		public void setNoOfYearsOtResidence(String noOfYearsOtResidence) {
			this.noOfYearsOtResidence = noOfYearsOtResidence;
		}

		public String getNonSaudisCountry() {
			return nonSaudisCountry;
		}

		public void setNonSaudisCountry(String nonSaudisCountry) {
			this.nonSaudisCountry = nonSaudisCountry;
		}

		public String getNonSaudisNoofYearsatPermanentAddress() {
			return nonSaudisNoofYearsatPermanentAddress;
		}

		public void setNonSaudisNoofYearsatPermanentAddress(String nonSaudisNoofYearsatPermanentAddress) {
			this.nonSaudisNoofYearsatPermanentAddress = nonSaudisNoofYearsatPermanentAddress;
		}

		public String getNonSaudisPOBox() {
			return nonSaudisPOBox;
		}

		public void setNonSaudisPOBox(String nonSaudisPOBox) {
			this.nonSaudisPOBox = nonSaudisPOBox;
		}

		public String getNonSaudisPermanentAddressCity() {
			return nonSaudisPermanentAddressCity;
		}

		public void setNonSaudisPermanentAddressCity(String nonSaudisPermanentAddressCity) {
			this.nonSaudisPermanentAddressCity = nonSaudisPermanentAddressCity;
		}

		public String getNonSaudisPermanentArea() {
			return nonSaudisPermanentArea;
		}

		public void setNonSaudisPermanentArea(String nonSaudisPermanentArea) {
			this.nonSaudisPermanentArea = nonSaudisPermanentArea;
		}

		public String getNonSaudisPermanentHouseFlatNo() {
			return nonSaudisPermanentHouseFlatNo;
		}

		public void setNonSaudisPermanentHouseFlatNo(String nonSaudisPermanentHouseFlatNo) {
			this.nonSaudisPermanentHouseFlatNo = nonSaudisPermanentHouseFlatNo;
		}

		public String getNonSaudisPermanentStreet() {
			return nonSaudisPermanentStreet;
		}

		public void setNonSaudisPermanentStreet(String nonSaudisPermanentStreet) {
			this.nonSaudisPermanentStreet = nonSaudisPermanentStreet;
		}

		public String getNonSaudisPostalCode() {
			return nonSaudisPostalCode;
		}

		public void setNonSaudisPostalCode(String nonSaudisPostalCode) {
			this.nonSaudisPostalCode = nonSaudisPostalCode;
		}

		public String getNonSaudisTelephoneNo() {
			return nonSaudisTelephoneNo;
		}

		public void setNonSaudisTelephoneNo(String nonSaudisTelephoneNo) {
			this.nonSaudisTelephoneNo = nonSaudisTelephoneNo;
		}

		public String getOfficeAddressArea() {
			return officeAddressArea;
		}

		public void setOfficeAddressArea(String officeAddressArea) {
			this.officeAddressArea = officeAddressArea;
		}

		public String getOfficeAddressBuildingNameNo() {
			return officeAddressBuildingNameNo;
		}

		public void setOfficeAddressBuildingNameNo(String officeAddressBuildingNameNo) {
			this.officeAddressBuildingNameNo = officeAddressBuildingNameNo;
		}

		public String getOfficeAddressCity() {
			return officeAddressCity;
		}

		public void setOfficeAddressCity(String officeAddressCity) {
			this.officeAddressCity = officeAddressCity;
		}

		public String getOfficeAddressFaxNo() {
			return officeAddressFaxNo;
		}

		public void setOfficeAddressFaxNo(String officeAddressFaxNo) {
			this.officeAddressFaxNo = officeAddressFaxNo;
		}

		public String getOfficeAddressPOBox() {
			return officeAddressPOBox;
		}

		public void setOfficeAddressPOBox(String officeAddressPOBox) {
			this.officeAddressPOBox = officeAddressPOBox;
		}

		public String getOfficeAddressPostalCode() {
			return officeAddressPostalCode;
		}

		public void setOfficeAddressPostalCode(String officeAddressPostalCode) {
			this.officeAddressPostalCode = officeAddressPostalCode;
		}

		public String getOfficeAddressStreet() {
			return officeAddressStreet;
		}

		public void setOfficeAddressStreet(String officeAddressStreet) {
			this.officeAddressStreet = officeAddressStreet;
		}

		public String getOfficeAddressTelephoneNo() {
			return officeAddressTelephoneNo;
		}

		public void setOfficeAddressTelephoneNo(String officeAddressTelephoneNo) {
			this.officeAddressTelephoneNo = officeAddressTelephoneNo;
		}

		public Object getOfficeDetailsMarketingCommunicationsPreference() {
			return OfficeDetailsMarketingCommunicationsPreference;
		}

		public void setOfficeDetailsMarketingCommunicationsPreference(Object officeDetailsMarketingCommunicationsPreference) {
			this.OfficeDetailsMarketingCommunicationsPreference = officeDetailsMarketingCommunicationsPreference;
		}

		public String getOptForDirectDebit() {
			return optForDirectDebit;
		}

		public void setOptForDirectDebit(String optForDirectDebit) {
			this.optForDirectDebit = optForDirectDebit;
		}

		public String getOrganization() {
			return organization;
		}

		public void setOrganization(String organization) {
			this.organization = organization;
		}

		public String getOtherBankAccountNumber() {
			return otherBankAccountNumber;
		}

		public void setOtherBankAccountNumber(String otherBankAccountNumber) {
			this.otherBankAccountNumber = otherBankAccountNumber;
		}

		public String getOtherBankName() {
			return otherBankName;
		}

		public void setOtherBankName(String otherBankName) {
			this.otherBankName = otherBankName;
		}

		public String getOtherMonthlyDebtObligationsPayable() {
			return otherMonthlyDebtObligationsPayable;
		}

		public void setOtherMonthlyDebtObligationsPayable(String otherMonthlyDebtObligationsPayable) {
			this.otherMonthlyDebtObligationsPayable = otherMonthlyDebtObligationsPayable;
		}

		public Object getOtherNationality() {
			return otherNationality;
		}

		public void setOtherNationality(Object otherNationality) {
			this.otherNationality = otherNationality;
		}

		public String getOtherPassportNo() {
			return otherPassportNo;
		}

		public void setOtherPassportNo(String otherPassportNo) {
			this.otherPassportNo = otherPassportNo;
		}

		/**
		 * This pair and getpOBox/setpOBox below read and write the same pOBox field.
		 */
		public Object getPOBox() {
			return pOBox;
		}

		public void setPOBox(Object poBox) {
			this.pOBox = poBox;
		}

		/**
		 * Lowercase-p spelling of getPOBox, returning the same value.
		 */
		public Object getpOBox() {
			return pOBox;
		}

		public void setpOBox(Object poBox) {
			this.pOBox = poBox;
		}

		public String getPassportNo() {
			return passportNo;
		}

		public void setPassportNo(String passportNo) {
			this.passportNo = passportNo;
		}

		public String getPlaceOfBirth() {
			return placeOfBirth;
		}

		public void setPlaceOfBirth(String placeOfBirth) {
			this.placeOfBirth = placeOfBirth;
		}

		public Object getPolicyFailureCode() {
			return PolicyFailureCode;
		}

		public void setPolicyFailureCode(Object PolicyFailureCode) {
			this.PolicyFailureCode = PolicyFailureCode;
		}

		public Object getPolicyProductID() {
			return PolicyProductID;
		}

		public void setPolicyProductID(Object PolicyProductID) {
			this.PolicyProductID = PolicyProductID;
		}

		public String getPostalCode() {
			return postalCode;
		}

		public void setPostalCode(String postalCode) {
			this.postalCode = postalCode;
		}

		public String getPrIntegeredOn() {
			return PrIntegeredOn;
		}

		public void setPrIntegeredOn(String PrIntegeredOn) {
			this.PrIntegeredOn = PrIntegeredOn;
		}

		public String getPreferredMobileNumber() {
			return preferredMobileNumber;
		}

		public void setPreferredMobileNumber(String preferredMobileNumber) {
			this.preferredMobileNumber = preferredMobileNumber;
		}

		public String getPreferredWorkNumber() {
			return preferredWorkNumber;
		}

		public void setPreferredWorkNumber(String preferredWorkNumber) {
			this.preferredWorkNumber = preferredWorkNumber;
		}

		/**
		 * Object here; the top-level field with this name is a String.
		 */
		public Object getPrimeAccountStatus() {
			return PrimeAccountStatus;
		}

		public void setPrimeAccountStatus(Object PrimeAccountStatus) {
			this.PrimeAccountStatus = PrimeAccountStatus;
		}

		/**
		 * Object and nullable here, unlike the top-level primitive int of the same name.
		 */
		public Object getPrimeCurrentOverDueCycles() {
			return PrimeCurrentOverDueCycles;
		}

		public void setPrimeCurrentOverDueCycles(Object PrimeCurrentOverDueCycles) {
			this.PrimeCurrentOverDueCycles = PrimeCurrentOverDueCycles;
		}

		public String getProductId() {
			return ProductId;
		}

		public void setProductId(String ProductId) {
			this.ProductId = ProductId;
		}

		public String getProductName() {
			return ProductName;
		}

		public void setProductName(String ProductName) {
			this.ProductName = ProductName;
		}

		public Object getPurposeOfUsingtheCard() {
			return purposeOfUsingtheCard;
		}

		public void setPurposeOfUsingtheCard(Object purposeOfUsingtheCard) {
			this.purposeOfUsingtheCard = purposeOfUsingtheCard;
		}

		public String getReferenceName() {
			return referenceName;
		}

		public void setReferenceName(String referenceName) {
			this.referenceName = referenceName;
		}

		public String getReferencetelephonenumber() {
			return referencetelephonenumber;
		}

		public void setReferencetelephonenumber(String referencetelephonenumber) {
			this.referencetelephonenumber = referencetelephonenumber;
		}

		public String getRegion() {
			return region;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public Object getRegionId() {
			return RegionId;
		}

		public void setRegionId(Object regionId) {
			this.RegionId = regionId;
		}

		public Object getRegionName() {
			return RegionName;
		}

		public void setRegionName(Object regionName) {
			this.RegionName = regionName;
		}

		public Object getResidenceAnnualRent() {
			return residenceAnnualRent;
		}

		public void setResidenceAnnualRent(Object residenceAnnualRent) {
			this.residenceAnnualRent = residenceAnnualRent;
		}

		public Object getResidenceOwnership() {
			return residenceOwnership;
		}

		public void setResidenceOwnership(Object residenceOwnership) {
			this.residenceOwnership = residenceOwnership;
		}

		public String getResidentialCity() {
			return residentialCity;
		}

		public void setResidentialCity(String residentialCity) {
			this.residentialCity = residentialCity;
		}

		/**
		 * Object here; the top-level counterpart is a primitive int, so copying needs a type check
		 * or conversion.
		 */
		public Object getRevolveBehaviorScore() {
			return RevolveBehaviorScore;
		}

		public void setRevolveBehaviorScore(Object RevolveBehaviorScore) {
			this.RevolveBehaviorScore = RevolveBehaviorScore;
		}

		/**
		 * This pair and the lowercase-s pair below act on the same member-number field.
		 */
		public String getSAUDIAAlfursanMemberNumber() {
			return sAUDIAAlfursanMemberNumber;
		}

		public void setSAUDIAAlfursanMemberNumber(String sAUDIAAlfursanMemberNumber) {
			this.sAUDIAAlfursanMemberNumber = sAUDIAAlfursanMemberNumber;
		}

		/**
		 * Lowercase-s spelling of the accessor above, reading the same field.
		 */
		public String getsAUDIAAlfursanMemberNumber() {
			return sAUDIAAlfursanMemberNumber;
		}

		public void setsAUDIAAlfursanMemberNumber(String sAUDIAAlfursanMemberNumber) {
			this.sAUDIAAlfursanMemberNumber = sAUDIAAlfursanMemberNumber;
		}

		public String getSelectService() {
			return selectService;
		}

		public void setSelectService(String selectService) {
			this.selectService = selectService;
		}

		public String getSelectedNewOrExistingCard() {
			return selectedNewOrExistingCard;
		}

		public void setSelectedNewOrExistingCard(String selectedNewOrExistingCard) {
			this.selectedNewOrExistingCard = selectedNewOrExistingCard;
		}

		public String getServiceType() {
			return ServiceType;
		}

		public void setServiceType(String ServiceType) {
			this.ServiceType = ServiceType;
		}

		public String getSettlementAmountofoutstandingmonthlyamount() {
			return settlementAmountofoutstandingmonthlyamount;
		}

		public void setSettlementAmountofoutstandingmonthlyamount(String settlementAmountofoutstandingmonthlyamount) {
			this.settlementAmountofoutstandingmonthlyamount = settlementAmountofoutstandingmonthlyamount;
		}

		public String getSourceOfOtherMonthlyIncome() {
			return sourceOfOtherMonthlyIncome;
		}

		public void setSourceOfOtherMonthlyIncome(String sourceOfOtherMonthlyIncome) {
			this.sourceOfOtherMonthlyIncome = sourceOfOtherMonthlyIncome;
		}

		public Object getStartDate() {
			return startDate;
		}

		public void setStartDate(Object startDate) {
			this.startDate = startDate;
		}

		public Object getState() {
			return state;
		}

		public void setState(Object state) {
			this.state = state;
		}

		public Object getStateId() {
			return StateId;
		}

		public void setStateId(Object stateId) {
			this.StateId = stateId;
		}

		public Object getStateName() {
			return StateName;
		}

		public void setStateName(Object stateName) {
			this.StateName = stateName;
		}

		public String getStreet() {
			return street;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public String getSubProductId() {
			return SubProductId;
		}

		public void setSubProductId(String SubProductId) {
			this.SubProductId = SubProductId;
		}

		public String getSubProductName() {
			return SubProductName;
		}

		public void setSubProductName(String SubProductName) {
			this.SubProductName = SubProductName;
		}

		public Object getSuppRelationship() {
			return SuppRelationship;
		}

		public void setSuppRelationship(Object SuppRelationship) {
			this.SuppRelationship = SuppRelationship;
		}

		public String getTelephoneNo() {
			return telephoneNo;
		}

		public void setTelephoneNo(String telephoneNo) {
			this.telephoneNo = telephoneNo;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTotalMonthlyWages() {
			return totalMonthlyWages;
		}

		public void setTotalMonthlyWages(String totalMonthlyWages) {
			this.totalMonthlyWages = totalMonthlyWages;
		}

		/**
		 * This pair and getxCardCode/setxCardCode below both use xCardCode, stored as Object.
		 */
		public Object getXCardCode() {
			return xCardCode;
		}

		public void setXCardCode(Object xCardCode) {
			this.xCardCode = xCardCode;
		}

		/**
		 * Lowercase-x spelling, reading the same field as getXCardCode.
		 */
		public Object getxCardCode() {
			return xCardCode;
		}

		public void setxCardCode(Object xCardCode) {
			this.xCardCode = xCardCode;
		}

		/**
		 * This pair and the lowercase-x pair below share xCardName.
		 */
		public Object getXCardName() {
			return xCardName;
		}

		public void setXCardName(Object xCardName) {
			this.xCardName = xCardName;
		}

		public Object getxCardName() {
			return xCardName;
		}

		public void setxCardName(Object xCardName) {
			this.xCardName = xCardName;
		}

		/**
		 * Two accessor pairs differing only in case share this score field, stored as Object.
		 */
		public Object getXSIMAHScore() {
			return xSIMAHScore;
		}

		public void setXSIMAHScore(Object xSIMAHScore) {
			this.xSIMAHScore = xSIMAHScore;
		}

		public Object getxSIMAHScore() {
			return xSIMAHScore;
		}

		public void setxSIMAHScore(Object xSIMAHScore) {
			this.xSIMAHScore = xSIMAHScore;
		}

		public String getYears() {
			return years;
		}

		public void setYears(String years) {
			this.years = years;
		}

		/**
		 * Selected only when the argument's static type is not Integer, such as Object; an
		 * Integer-typed call goes to setAge(Integer) and skips Age. A null reference passes the
		 * cast and clears both fields. A non-Integer object, for example the String "30", throws
		 * ClassCastException after Age has already been assigned.
		 */
		public void setAge(Object age) {
			this.Age = age;
			this.age = (Integer) age;
		}

		/**
		 * Used when the static type is not String. It writes only MiddleName, so getMiddleName
		 * keeps its earlier value.
		 */
		public void setMiddleName(Object middleName) {
			this.MiddleName = middleName;
		}

		/**
		 * The only method in LeadData that writes branchName, the field getBranchName returns. It
		 * is picked for String arguments and null literals.
		 */
		public void setBranchName(String branchName) {
			this.branchName = branchName;
		}

		/**
		 * One co-applicant entry in LeadData.coApplicant. It is a plain holder of strings with one
		 * accessor pair per field and no logic. Its dateOfBirth and idExpiryDate values are not
		 * trimmed by correctDateFormat, so any time part stays in place.
		 */
		public static class CoApplicant {
			/**
			 * Capital Q, unlike IqamaNumber on the two outer levels, so its accessors are
			 * getIQamaNumber/setIQamaNumber.
			 */
			public String IQamaNumber;
			public String dateOfBirth;
			public String emailId;
			public String firstName;
			/**
			 * Cased as idExpiryDate, which differs from each expiry field in LeadData and at the
			 * top level.
			 */
			public String idExpiryDate;
			public String jobTitle;
			public String lastName;
			public String middleName;
			public String mobileNumber;
			public String nameOnCard;
			public String nationality;
			public String otherNationality;
			public String otherPassportNo;
			public String passportNumber;
			public String placeOfBirth;
			public String relationshipWithMainApplicant;

			/**
			 * Returns the raw string, which may still include a time part because no trimming
			 * reaches co-applicants.
			 */
			public String getDateOfBirth() {
				return dateOfBirth;
			}

			public void setDateOfBirth(String dateOfBirth) {
				this.dateOfBirth = dateOfBirth;
			}

			public String getEmailId() {
				return emailId;
			}

			public void setEmailId(String emailId) {
				this.emailId = emailId;
			}

			public String getFirstName() {
				return firstName;
			}

			public void setFirstName(String firstName) {
				this.firstName = firstName;
			}

			/**
			 * Reads IQamaNumber, with its capital Q.
			 */
			public String getIQamaNumber() {
				return IQamaNumber;
			}

			public void setIQamaNumber(String iQamaNumber) {
				this.IQamaNumber = iQamaNumber;
			}

			/**
			 * Returns the expiry date as stored, with no format normalisation.
			 */
			public String getIdExpiryDate() {
				return idExpiryDate;
			}

			public void setIdExpiryDate(String idExpiryDate) {
				this.idExpiryDate = idExpiryDate;
			}

			public String getJobTitle() {
				return jobTitle;
			}

			public void setJobTitle(String jobTitle) {
				this.jobTitle = jobTitle;
			}

			public String getLastName() {
				return lastName;
			}

			public void setLastName(String lastName) {
				this.lastName = lastName;
			}

			public String getMiddleName() {
				return middleName;
			}

			public void setMiddleName(String middleName) {
				this.middleName = middleName;
			}

			public String getMobileNumber() {
				return mobileNumber;
			}

			public void setMobileNumber(String mobileNumber) {
				this.mobileNumber = mobileNumber;
			}

			public String getNameOnCard() {
				return nameOnCard;
			}

			public void setNameOnCard(String nameOnCard) {
				this.nameOnCard = nameOnCard;
			}

			public String getNationality() {
				return nationality;
			}

			public void setNationality(String nationality) {
				this.nationality = nationality;
			}

			public String getOtherNationality() {
				return otherNationality;
			}

			public void setOtherNationality(String otherNationality) {
				this.otherNationality = otherNationality;
			}

			public String getOtherPassportNo() {
				return otherPassportNo;
			}

			public void setOtherPassportNo(String otherPassportNo) {
				this.otherPassportNo = otherPassportNo;
			}

			public String getPassportNumber() {
				return passportNumber;
			}

			public void setPassportNumber(String passportNumber) {
				this.passportNumber = passportNumber;
			}

			public String getPlaceOfBirth() {
				return placeOfBirth;
			}

			public void setPlaceOfBirth(String placeOfBirth) {
				this.placeOfBirth = placeOfBirth;
			}

			/**
			 * Free text; no set of allowed values is checked here.
			 */
			public String getRelationshipWithMainApplicant() {
				return relationshipWithMainApplicant;
			}

			/**
			 * Stores the value as given.
			 */
			public void setRelationshipWithMainApplicant(String relationshipWithMainApplicant) {
				this.relationshipWithMainApplicant = relationshipWithMainApplicant;
			}

		}

	}
}
