/*
 * Holds one personal-discussion record for a lead as plain data. An outer holder carries the lead
 * and discussion ids, five arrays of repeating sections and two single sections. Each section is a
 * nested inner class of public String fields with matching get/set pairs. Nothing is computed or
 * validated: every value, including ages, amounts, years and dates, is kept as the text it was
 * given, and null is accepted everywhere. Because the nested classes are non-static, each section
 * object must be created through an existing outer instance before it is placed in the holder.
 */
package com.solvavel.e2e.pojo;

/**
 * Top-level holder. Its fields are public, so the getters and setters are a second path to the
 * same state rather than a guard, and writes through either one are seen by the other. No
 * constructor is declared, so the implicit no-argument constructor leaves every array, section and
 * id null until something assigns it.
 */
public class GetPDJsonPojo
{
    /**
     * Repeating section held as an array, which may be null, empty or hold null slots. The setter
     * stores the array reference itself, so later changes to the caller's array, or to the one a
     * getter returns, alter this holder's contents directly.
     */
    public GetLeadPDChildernDetils[] getLeadPDChildernDetils;

    /**
     * The field and its element type share the spelling getLeadPDCustomerAssests. Java keeps field
     * names and type names in separate namespaces, so the field does not hide the class where a
     * type is expected. Renaming one of them leaves the other unchanged.
     */
    public getLeadPDCustomerAssests[] getLeadPDCustomerAssests;

    /**
     * Same sharing of one spelling between field and type as above, here with
     * getLeadPDDependentDetails.
     */
    public getLeadPDDependentDetails[] getLeadPDDependentDetails;

    public GetLeadPDPDCoApplicantBackground[] getLeadPDPDCoApplicantBackground;

    public GetLeadPDReferenceChecks[] getLeadPDReferenceChecks;

    /**
     * Single object, not an array, unlike the five sections above. Nothing here ties it to
     * getLeadPDSelfEmployed: both, either or neither may be set, and any choice between them is
     * left to callers.
     */
    public GetLeadPDSalariedEmployee getLeadPDSalariedEmployee;

    public getLeadPDSelfEmployed getLeadPDSelfEmployed;

    /**
     * Ids are plain strings with no format check, so a null, empty or non-numeric id is stored
     * exactly as given.
     */
    public String leadId;

    /**
     * The same discussion id also appears as a field on every nested section. Nothing copies it
     * down or compares the copies, so a section can carry a value that differs from this one
     * unless the caller sets both.
     */
    public String personalDiscussionId;

    /**
     * Returns the stored array itself, not a copy, so writing into its slots updates this holder.
     * A field that was never set comes back as null rather than as an empty array, so callers that
     * loop over it must check first.
     */
    public GetLeadPDChildernDetils[] getGetLeadPDChildernDetils()
    {
        return this.getLeadPDChildernDetils;
    }

    public getLeadPDCustomerAssests[] getGetLeadPDCustomerAssests()
    {
        return this.getLeadPDCustomerAssests;
    }

    public getLeadPDDependentDetails[] getGetLeadPDDependentDetails()
    {
        return this.getLeadPDDependentDetails;
    }

    public GetLeadPDPDCoApplicantBackground[] getGetLeadPDPDCoApplicantBackground()
    {
        return this.getLeadPDPDCoApplicantBackground;
    }

    public GetLeadPDReferenceChecks[] getGetLeadPDReferenceChecks()
    {
        return this.getLeadPDReferenceChecks;
    }

    public GetLeadPDSalariedEmployee getGetLeadPDSalariedEmployee()
    {
        return this.getLeadPDSalariedEmployee;
    }

    public getLeadPDSelfEmployed getGetLeadPDSelfEmployed()
    {
        return this.getLeadPDSelfEmployed;
    }

    public String getLeadId()
    {
        return this.leadId;
    }

    public String getPersonalDiscussionId()
    {
        return this.personalDiscussionId;
    }

    /**
     * Accepts null and replaces any earlier array as a whole. The elements are not examined, so
     * null slots or entries created under a different holder instance are kept as they are.
     */
    public void setGetLeadPDChildernDetils(GetLeadPDChildernDetils[] getLeadPDChildernDetils)
    {
        this.getLeadPDChildernDetils = getLeadPDChildernDetils;
    }

    public void setGetLeadPDCustomerAssests(getLeadPDCustomerAssests[] getLeadPDCustomerAssests)
    {
        this.getLeadPDCustomerAssests = getLeadPDCustomerAssests;
    }

    public void setGetLeadPDDependentDetails(getLeadPDDependentDetails[] getLeadPDDependentDetails)
    {
        this.getLeadPDDependentDetails = getLeadPDDependentDetails;
    }

    public void setGetLeadPDPDCoApplicantBackground(GetLeadPDPDCoApplicantBackground[] getLeadPDPDCoApplicantBackground)
    {
        this.getLeadPDPDCoApplicantBackground = getLeadPDPDCoApplicantBackground;
    }

    public void setGetLeadPDReferenceChecks(GetLeadPDReferenceChecks[] getLeadPDReferenceChecks)
    {
        this.getLeadPDReferenceChecks = getLeadPDReferenceChecks;
    }

    public void setGetLeadPDSalariedEmployee(GetLeadPDSalariedEmployee getLeadPDSalariedEmployee)
    {
        this.getLeadPDSalariedEmployee = getLeadPDSalariedEmployee;
    }

    public void setGetLeadPDSelfEmployed(getLeadPDSelfEmployed getLeadPDSelfEmployed)
    {
        this.getLeadPDSelfEmployed = getLeadPDSelfEmployed;
    }

    public void setLeadId(String leadId)
    {
        this.leadId = leadId;
    }

    public void setPersonalDiscussionId(String personalDiscussionId)
    {
        this.personalDiscussionId = personalDiscussionId;
    }

    /**
     * Builds a debug line in an order of its own rather than declaration order, under a generic
     * ClassPojo prefix that the nested classes also use, so the text alone does not show which
     * class produced it. Array fields go through string concatenation, which for Java arrays gives
     * the element type and an identity hash, not the elements. The two single sections are
     * expanded through their own toString, and null fields print as the word null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [getLeadPDDependentDetails = " + this.getLeadPDDependentDetails + ", getLeadPDCustomerAssests = " + this.getLeadPDCustomerAssests + ", leadId = " + this.leadId + ", getLeadPDSelfEmployed = " + this.getLeadPDSelfEmployed + ", GetLeadPDReferenceChecks = " + this.getLeadPDReferenceChecks + ", GetLeadPDSalariedEmployee = " + this.getLeadPDSalariedEmployee + ", PersonalDiscussionId = " + this.personalDiscussionId + ", GetLeadPDPDCoApplicantBackground = " + this.getLeadPDPDCoApplicantBackground + ", GetLeadPDChildernDetils = " + this.getLeadPDChildernDetils + "]";
    }


    /**
     * Inner, non-static class for one entry of the children array. Each instance keeps a hidden
     * reference to an enclosing holder, so outside code creates it as holder.new
     * GetLeadPDChildernDetils(). Creating it does not add it to that holder's array, which still
     * has to be set separately. It declares no toString, so it prints with Object's default
     * class-and-hash text.
     */
    public class GetLeadPDChildernDetils
    {
        /**
         * Age is text with no range or numeric check, so values such as "7" and "07" are stored as
         * different strings and compared as such by any caller using equals.
         */
        public String age;

        public String name;

        public String occupation;

        public String occupationPlace;

        /**
         * The field is spelled pdChildernDetialId, while its accessors are getPDChildernDetialId
         * and setPDChildernDetialId. Under JavaBeans naming, a name whose first two letters are
         * capitals keeps its case, so those accessors describe a property named
         * PDChildernDetialId. Tools that read fields therefore see a different name from tools
         * that read accessors.
         */
        public String pdChildernDetialId;

        /**
         * Per-entry copy of the discussion id, independent of the holder's own
         * personalDiscussionId field.
         */
        public String personalDiscussionId;

        public String getAge()
        {
            return this.age;
        }

        public String getName()
        {
            return this.name;
        }

        public String getOccupation()
        {
            return this.occupation;
        }

        public String getOccupationPlace()
        {
            return this.occupationPlace;
        }

        public String getPDChildernDetialId()
        {
            return this.pdChildernDetialId;
        }

        public String getPersonalDiscussionId()
        {
            return this.personalDiscussionId;
        }

        public void setAge(String age)
        {
            this.age = age;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setOccupation(String occupation)
        {
            this.occupation = occupation;
        }

        public void setOccupationPlace(String occupationPlace)
        {
            this.occupationPlace = occupationPlace;
        }

        public void setPDChildernDetialId(String pdChildernDetialId)
        {
            this.pdChildernDetialId = pdChildernDetialId;
        }

        public void setPersonalDiscussionId(String personalDiscussionId)
        {
            this.personalDiscussionId = personalDiscussionId;
        }


    }

    /**
     * Inner class for the single salaried-employment section, created through a holder instance
     * like the other sections. Its fields mix capitalised names such as GrossSalary with
     * lower-case ones such as designation. Every value, including the salaries and the joining
     * date, is unparsed text.
     */
    public class GetLeadPDSalariedEmployee
    {
        /**
         * Capitalised public field. Under JavaBeans rules its accessor getCurrentJobStability maps
         * to a property named currentJobStability, because a capital followed by a lower-case
         * letter is lowered. Field-based and accessor-based readers therefore see names that
         * differ in their first letter. The same split holds for every capitalised field in the
         * nested classes.
         */
        public String CurrentJobStability;

        public String compnayName;

        public String constitution;

        public String TotalWorkingExperience;

        /**
         * Gross and net salary are separate strings. Nothing parses, compares or sums them here,
         * so any numeric check on them has to be done by the caller.
         */
        public String GrossSalary;

        public String officeAddress;

        public String Remarks;

        public String EmployeeStrength;

        /**
         * Row id for this section. This code never assigns it, so it stays null unless a caller
         * sets it.
         */
        public String PDSalariedEmployeeId;

        public String NetSalary;

        public String EmployerName;

        /**
         * The date is kept as text in whatever format the caller supplies, and no parsing or
         * format check happens.
         */
        public String DateOfJoining;

        public String SalaryMode;

        public String PersonalDiscussionId;

        public String EmployerContactNo;

        public String designation;

        public String getCompnayName()
        {
            return this.compnayName;
        }

        public String getConstitution()
        {
            return this.constitution;
        }

        public String getCurrentJobStability()
        {
            return this.CurrentJobStability;
        }

        public String getDateOfJoining()
        {
            return this.DateOfJoining;
        }

        public String getDesignation()
        {
            return this.designation;
        }

        public String getEmployeeStrength()
        {
            return this.EmployeeStrength;
        }

        public String getEmployerContactNo()
        {
            return this.EmployerContactNo;
        }

        public String getEmployerName()
        {
            return this.EmployerName;
        }

        public String getGrossSalary()
        {
            return this.GrossSalary;
        }

        public String getNetSalary()
        {
            return this.NetSalary;
        }

        public String getOfficeAddress()
        {
            return this.officeAddress;
        }

        public String getPDSalariedEmployeeId()
        {
            return this.PDSalariedEmployeeId;
        }

        public String getPersonalDiscussionId()
        {
            return this.PersonalDiscussionId;
        }

        public String getRemarks()
        {
            return this.Remarks;
        }

        public String getSalaryMode()
        {
            return this.SalaryMode;
        }

        public String getTotalWorkingExperience()
        {
            return this.TotalWorkingExperience;
        }

        public void setCompnayName(String compnayName)
        {
            this.compnayName = compnayName;
        }

        public void setConstitution(String constitution)
        {
            this.constitution = constitution;
        }

        public void setCurrentJobStability(String CurrentJobStability)
        {
            this.CurrentJobStability = CurrentJobStability;
        }

        public void setDateOfJoining(String DateOfJoining)
        {
            this.DateOfJoining = DateOfJoining;
        }

        public void setDesignation(String designation)
        {
            this.designation = designation;
        }

        public void setEmployeeStrength(String EmployeeStrength)
        {
            this.EmployeeStrength = EmployeeStrength;
        }

        public void setEmployerContactNo(String EmployerContactNo)
        {
            this.EmployerContactNo = EmployerContactNo;
        }

        public void setEmployerName(String EmployerName)
        {
            this.EmployerName = EmployerName;
        }

        public void setGrossSalary(String GrossSalary)
        {
            this.GrossSalary = GrossSalary;
        }

        public void setNetSalary(String NetSalary)
        {
            this.NetSalary = NetSalary;
        }

        public void setOfficeAddress(String officeAddress)
        {
            this.officeAddress = officeAddress;
        }

        public void setPDSalariedEmployeeId(String PDSalariedEmployeeId)
        {
            this.PDSalariedEmployeeId = PDSalariedEmployeeId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setRemarks(String Remarks)
        {
            this.Remarks = Remarks;
        }

        public void setSalaryMode(String SalaryMode)
        {
            this.SalaryMode = SalaryMode;
        }

        public void setTotalWorkingExperience(String TotalWorkingExperience)
        {
            this.TotalWorkingExperience = TotalWorkingExperience;
        }

        /**
         * Lists all sixteen fields in declaration order. Its labels do not always match the
         * field's case: for example, field compnayName prints as CompnayName, and field
         * designation prints as Designation.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [CurrentJobStability = " + this.CurrentJobStability + ", CompnayName = " + this.compnayName + ", Constitution = " + this.constitution + ", TotalWorkingExperience = " + this.TotalWorkingExperience + ", GrossSalary = " + this.GrossSalary + ", OfficeAddress = " + this.officeAddress + ", Remarks = " + this.Remarks + ", EmployeeStrength = " + this.EmployeeStrength + ", PDSalariedEmployeeId = " + this.PDSalariedEmployeeId + ", NetSalary = " + this.NetSalary + ", EmployerName = " + this.EmployerName + ", DateOfJoining = " + this.DateOfJoining + ", SalaryMode = " + this.SalaryMode + ", PersonalDiscussionId = " + this.PersonalDiscussionId + ", EmployerContactNo = " + this.EmployerContactNo + ", Designation = " + this.designation + "]";
        }
    }

    /**
     * Inner class for the single self-employment section. Its class name starts in lower case and
     * matches the outer field of the same name. Like the salaried section, it holds one record
     * rather than an array.
     */
    public class getLeadPDSelfEmployed
    {
        public String BusinessStabilityProof;

        /**
         * Allowed and availed credit days are separate strings. No arithmetic or comparison
         * between them is done here.
         */
        public String CreditAllowedDays;

        public String CreditAvailedDays;

        public String constitution;

        public String RawMaterials;

        public String PreviousBusiness;

        public String businessType;

        public String Remarks;

        public String businessName;

        /**
         * The proof date is free text, so ordering such values as strings does not follow calendar
         * order unless every caller uses one fixed format.
         */
        public String BusinessProofDate;

        public String TotalBusinessYear;

        /**
         * The stock amount is text. A blank or non-numeric value is stored without complaint, and
         * any parsing is left to the reader.
         */
        public String InHandStockAmount;

        public String PDSelfEmployedId;

        /**
         * The second address sits alongside BusinessAddress. Both are optional free text, and
         * nothing requires one when the other is set.
         */
        public String BusinessOtherAddress;

        public String ShopOwnerShip;

        public String PersonalDiscussionId;

        public String productName;

        public String StockValueJustification;

        public String BusinessAddress;

        public String getBusinessAddress()
        {
            return this.BusinessAddress;
        }

        public String getBusinessName()
        {
            return this.businessName;
        }

        public String getBusinessOtherAddress()
        {
            return this.BusinessOtherAddress;
        }

        public String getBusinessProofDate()
        {
            return this.BusinessProofDate;
        }

        public String getBusinessStabilityProof()
        {
            return this.BusinessStabilityProof;
        }

        public String getBusinessType()
        {
            return this.businessType;
        }

        public String getConstitution()
        {
            return this.constitution;
        }

        public String getCreditAllowedDays()
        {
            return this.CreditAllowedDays;
        }

        public String getCreditAvailedDays()
        {
            return this.CreditAvailedDays;
        }

        public String getInHandStockAmount()
        {
            return this.InHandStockAmount;
        }

        public String getPDSelfEmployedId()
        {
            return this.PDSelfEmployedId;
        }

        public String getPersonalDiscussionId()
        {
            return this.PersonalDiscussionId;
        }

        public String getPreviousBusiness()
        {
            return this.PreviousBusiness;
        }

        public String getProductName()
        {
            return this.productName;
        }

        public String getRawMaterials()
        {
            return this.RawMaterials;
        }

        public String getRemarks()
        {
            return this.Remarks;
        }

        public String getShopOwnerShip()
        {
            return this.ShopOwnerShip;
        }

        public String getStockValueJustification()
        {
            return this.StockValueJustification;
        }

        public String getTotalBusinessYear()
        {
            return this.TotalBusinessYear;
        }

        public void setBusinessAddress(String BusinessAddress)
        {
            this.BusinessAddress = BusinessAddress;
        }

        public void setBusinessName(String businessName)
        {
            this.businessName = businessName;
        }

        public void setBusinessOtherAddress(String BusinessOtherAddress)
        {
            this.BusinessOtherAddress = BusinessOtherAddress;
        }

        public void setBusinessProofDate(String BusinessProofDate)
        {
            this.BusinessProofDate = BusinessProofDate;
        }

        public void setBusinessStabilityProof(String BusinessStabilityProof)
        {
            this.BusinessStabilityProof = BusinessStabilityProof;
        }

        public void setBusinessType(String businessType)
        {
            this.businessType = businessType;
        }

        public void setConstitution(String constitution)
        {
            this.constitution = constitution;
        }

        public void setCreditAllowedDays(String CreditAllowedDays)
        {
            this.CreditAllowedDays = CreditAllowedDays;
        }

        public void setCreditAvailedDays(String CreditAvailedDays)
        {
            this.CreditAvailedDays = CreditAvailedDays;
        }

        public void setInHandStockAmount(String InHandStockAmount)
        {
            this.InHandStockAmount = InHandStockAmount;
        }

        public void setPDSelfEmployedId(String PDSelfEmployedId)
        {
            this.PDSelfEmployedId = PDSelfEmployedId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setPreviousBusiness(String PreviousBusiness)
        {
            this.PreviousBusiness = PreviousBusiness;
        }

        public void setProductName(String productName)
        {
            this.productName = productName;
        }

        public void setRawMaterials(String RawMaterials)
        {
            this.RawMaterials = RawMaterials;
        }

        public void setRemarks(String Remarks)
        {
            this.Remarks = Remarks;
        }

        public void setShopOwnerShip(String ShopOwnerShip)
        {
            this.ShopOwnerShip = ShopOwnerShip;
        }

        public void setStockValueJustification(String StockValueJustification)
        {
            this.StockValueJustification = StockValueJustification;
        }

        public void setTotalBusinessYear(String TotalBusinessYear)
        {
            this.TotalBusinessYear = TotalBusinessYear;
        }

        /**
         * Prints all nineteen fields in nearly declaration order, except that ShopOwnerShip comes
         * before BusinessOtherAddress. Lower-case fields are shown with capitalised labels, such
         * as BusinessType for businessType.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [BusinessStabilityProof = " + this.BusinessStabilityProof + ", CreditAllowedDays = " + this.CreditAllowedDays + ", CreditAvailedDays = " + this.CreditAvailedDays + ", Constitution = " + this.constitution + ", RawMaterials = " + this.RawMaterials + ", PreviousBusiness = " + this.PreviousBusiness + ", BusinessType = " + this.businessType + ", Remarks = " + this.Remarks + ", BusinessName = " + this.businessName + ", BusinessProofDate = " + this.BusinessProofDate + ", TotalBusinessYear = " + this.TotalBusinessYear + ", InHandStockAmount = " + this.InHandStockAmount + ", PDSelfEmployedId = " + this.PDSelfEmployedId + ", ShopOwnerShip = " + this.ShopOwnerShip + ", BusinessOtherAddress = " + this.BusinessOtherAddress + ", PersonalDiscussionId = " + this.PersonalDiscussionId + ", ProductName = " + this.productName + ", StockValueJustification = " + this.StockValueJustification + ", BusinessAddress = " + this.BusinessAddress + "]";
        }
    }

    /**
     * Inner class for one entry of the co-applicant background array. It declares no toString, so
     * the holder's debug line shows only the array's identity text, and an element printed on its
     * own shows Object's default text.
     */
    public class GetLeadPDPDCoApplicantBackground
    {
        public String currentResidenceType;

        public String education;

        public String firstName;

        public String lastName;

        public String nativeCity;

        /**
         * Same split between field and accessor names as in the children entry: the field is
         * pdCoApplicantBackgroundId, while the accessors describe the property
         * PDCoApplicantBackgroundId.
         */
        public String pdCoApplicantBackgroundId;

        public String personalDiscussionId;

        /**
         * Both stability values are text, so a count of years such as "3" is not checked as a
         * number.
         */
        public String yearResidenceStability;

        public String yearStabilityInCity;

        public String getCurrentResidenceType()
        {
            return this.currentResidenceType;
        }

        public String getEducation()
        {
            return this.education;
        }

        public String getFirstName()
        {
            return this.firstName;
        }

        public String getLastName()
        {
            return this.lastName;
        }

        public String getNativeCity()
        {
            return this.nativeCity;
        }

        public String getPDCoApplicantBackgroundId()
        {
            return this.pdCoApplicantBackgroundId;
        }

        public String getPersonalDiscussionId()
        {
            return this.personalDiscussionId;
        }

        public String getYearResidenceStability()
        {
            return this.yearResidenceStability;
        }

        public String getYearStabilityInCity()
        {
            return this.yearStabilityInCity;
        }

        public void setCurrentResidenceType(String currentResidenceType)
        {
            this.currentResidenceType = currentResidenceType;
        }

        public void setEducation(String education)
        {
            this.education = education;
        }

        public void setFirstName(String firstName)
        {
            this.firstName = firstName;
        }

        public void setLastName(String lastName)
        {
            this.lastName = lastName;
        }

        public void setNativeCity(String nativeCity)
        {
            this.nativeCity = nativeCity;
        }

        public void setPDCoApplicantBackgroundId(String pdCoApplicantBackgroundId)
        {
            this.pdCoApplicantBackgroundId = pdCoApplicantBackgroundId;
        }

        public void setPersonalDiscussionId(String personalDiscussionId)
        {
            this.personalDiscussionId = personalDiscussionId;
        }

        public void setYearResidenceStability(String yearResidenceStability)
        {
            this.yearResidenceStability = yearResidenceStability;
        }

        public void setYearStabilityInCity(String yearStabilityInCity)
        {
            this.yearStabilityInCity = yearStabilityInCity;
        }


    }

    /**
     * Inner class for one entry of the customer-assets array. Its class name starts in lower case
     * and matches the outer field that holds the array.
     */
    public class getLeadPDCustomerAssests
    {
        /**
         * The investment amount and, below, the purchase year are strings with no numeric check.
         * For example, "2,50,000" and "250000" are stored as given and are not equal as strings.
         */
        public String InvestmentAmount;

        public String PDCustomerAssestsId;

        public String AssetOwnerName;

        public String PersonalDiscussionId;

        public String Proof;

        public String PurchaseYear;

        public String AssestsType;

        public String getAssestsType()
        {
            return this.AssestsType;
        }

        public String getAssetOwnerName()
        {
            return this.AssetOwnerName;
        }

        public String getInvestmentAmount()
        {
            return this.InvestmentAmount;
        }

        public String getPDCustomerAssestsId()
        {
            return this.PDCustomerAssestsId;
        }

        public String getPersonalDiscussionId()
        {
            return this.PersonalDiscussionId;
        }

        public String getProof()
        {
            return this.Proof;
        }

        public String getPurchaseYear()
        {
            return this.PurchaseYear;
        }

        public void setAssestsType(String AssestsType)
        {
            this.AssestsType = AssestsType;
        }

        public void setAssetOwnerName(String AssetOwnerName)
        {
            this.AssetOwnerName = AssetOwnerName;
        }

        public void setInvestmentAmount(String InvestmentAmount)
        {
            this.InvestmentAmount = InvestmentAmount;
        }

        public void setPDCustomerAssestsId(String PDCustomerAssestsId)
        {
            this.PDCustomerAssestsId = PDCustomerAssestsId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setProof(String Proof)
        {
            this.Proof = Proof;
        }

        public void setPurchaseYear(String PurchaseYear)
        {
            this.PurchaseYear = PurchaseYear;
        }

        /**
         * Prints all seven fields, but puts AssestsType before PurchaseYear, the reverse of their
         * declaration order.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [InvestmentAmount = " + this.InvestmentAmount + ", PDCustomerAssestsId = " + this.PDCustomerAssestsId + ", AssetOwnerName = " + this.AssetOwnerName + ", PersonalDiscussionId = " + this.PersonalDiscussionId + ", Proof = " + this.Proof + ", AssestsType = " + this.AssestsType + ", PurchaseYear = " + this.PurchaseYear + "]";
        }
    }

    /**
     * Inner class for one entry of the reference-checks array. All six fields use capitalised
     * names, so accessor-based readers see lower-cased first letters.
     */
    public class GetLeadPDReferenceChecks
    {
        public String Feedback;

        public String PDReferenceCheckId;

        public String FirstName;

        public String LastName;

        public String PersonalDiscussionId;

        /**
         * The mobile number is text, so leading zeros or a plus sign are kept. No length or digit
         * check is made.
         */
        public String MobileNo;

        public String getFeedback()
        {
            return this.Feedback;
        }

        public String getFirstName()
        {
            return this.FirstName;
        }

        public String getLastName()
        {
            return this.LastName;
        }

        public String getMobileNo()
        {
            return this.MobileNo;
        }

        public String getPDReferenceCheckId()
        {
            return this.PDReferenceCheckId;
        }

        public String getPersonalDiscussionId()
        {
            return this.PersonalDiscussionId;
        }

        public void setFeedback(String Feedback)
        {
            this.Feedback = Feedback;
        }

        public void setFirstName(String FirstName)
        {
            this.FirstName = FirstName;
        }

        public void setLastName(String LastName)
        {
            this.LastName = LastName;
        }

        public void setMobileNo(String MobileNo)
        {
            this.MobileNo = MobileNo;
        }

        public void setPDReferenceCheckId(String PDReferenceCheckId)
        {
            this.PDReferenceCheckId = PDReferenceCheckId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        /**
         * Prints the six fields in an order of its own, starting with PersonalDiscussionId rather
         * than the first declared field.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [PersonalDiscussionId = " + this.PersonalDiscussionId + ", FirstName = " + this.FirstName + ", Feedback = " + this.Feedback + ", PDReferenceCheckId = " + this.PDReferenceCheckId + ", LastName = " + this.LastName + ", MobileNo = " + this.MobileNo + "]";
        }


    }

    /**
     * Inner class for one entry of the dependents array. Its name starts in lower case and matches
     * the outer field holding the array.
     */
    public class getLeadPDDependentDetails
    {
        /**
         * The field is named Age here but age in the children entry, so code that copies between
         * the two classes must map the names by hand. Like the other values, it is unparsed text.
         */
        public String Age;

        public String FirstName;

        public String LastName;

        public String Occupation;

        public String PersonalDiscussionId;

        public String PDDependentDetailId;

        /**
         * The relationship is free text with no fixed set of allowed values in this code.
         */
        public String RelationShip;

        public String getAge()
        {
            return this.Age;
        }

        public String getFirstName()
        {
            return this.FirstName;
        }

        public String getLastName()
        {
            return this.LastName;
        }

        public String getOccupation()
        {
            return this.Occupation;
        }

        public String getPDDependentDetailId()
        {
            return this.PDDependentDetailId;
        }

        public String getPersonalDiscussionId()
        {
            return this.PersonalDiscussionId;
        }

        public String getRelationShip()
        {
            return this.RelationShip;
        }

        public void setAge(String Age)
        {
            this.Age = Age;
        }

        public void setFirstName(String FirstName)
        {
            this.FirstName = FirstName;
        }

        public void setLastName(String LastName)
        {
            this.LastName = LastName;
        }

        public void setOccupation(String Occupation)
        {
            this.Occupation = Occupation;
        }

        public void setPDDependentDetailId(String PDDependentDetailId)
        {
            this.PDDependentDetailId = PDDependentDetailId;
        }

        public void setPersonalDiscussionId(String PersonalDiscussionId)
        {
            this.PersonalDiscussionId = PersonalDiscussionId;
        }

        public void setRelationShip(String RelationShip)
        {
            this.RelationShip = RelationShip;
        }

        /**
         * Prints all seven fields in an order of its own, beginning with RelationShip. Null values
         * appear as the word null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [RelationShip = " + this.RelationShip + ", Age = " + this.Age + ", Occupation = " + this.Occupation + ", PersonalDiscussionId = " + this.PersonalDiscussionId + ", FirstName = " + this.FirstName + ", LastName = " + this.LastName + ", PDDependentDetailId = " + this.PDDependentDetailId + "]";
        }


    }

}
