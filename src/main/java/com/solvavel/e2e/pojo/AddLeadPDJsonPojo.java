/*
 * Gathers the full data set for one lead under its LeadId. It holds lists of dependents, customer
 * assets, co-applicant backgrounds, reference checks and children, plus single objects for
 * salaried employment and self-employment. A caller builds each part and passes it to the matching
 * setter, and the getters later return those same references. The class creates no field itself,
 * so every list and object stays null until it is set. toString walks the whole tree by delegating
 * to each part's own toString.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class AddLeadPDJsonPojo {
    /**
     * LeadId is the only plain value at this level, and nothing here ties it to the nested parts,
     * so the caller must keep them consistent.
     */
    public String LeadId;

    /**
     * Each field has the same name as its type. In a declaration the type position is unambiguous,
     * but inside this class's code a bare name such as AddLeadPDDependentDetails in an expression
     * resolves to the field, because Java prefers a variable over a type when both match. Reach a
     * type's static members through its qualified name.
     */
    public ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails;

    /**
     * This type resolves to the nested class declared at the end of this file, because a member
     * class shadows any class of the same name from the package.
     */
    public AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee;

    public ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests;

    public ArrayList<AddLeadPDPDCoApplicantBackground> AddLeadPDPDCoApplicantBackground;

    public ArrayList<AddLeadPDReferenceChecks> AddLeadPDReferenceChecks;

    public ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils;

    /**
     * Self-employment is a single object, like the salaried one. Both may be set at once or both
     * left null, since no check here chooses between them.
     */
    public AddLeadPDSelfEmployed AddLeadPDSelfEmployed;

    public String getLeadId ()
    {
        return LeadId;
    }

    public void setLeadId (String LeadId)
    {
        this.LeadId = LeadId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object. It returns null if the setter was never called.
     */
    public ArrayList<AddLeadPDDependentDetails> getAddLeadPDDependentDetails ()
    {
        return AddLeadPDDependentDetails;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here, and passing null clears the section.
     */
    public void setAddLeadPDDependentDetails (ArrayList<AddLeadPDDependentDetails> AddLeadPDDependentDetails)
    {
        this.AddLeadPDDependentDetails = AddLeadPDDependentDetails;
    }

    public AddLeadPDSalariedEmployee getAddLeadPDSalariedEmployee ()
    {
        return AddLeadPDSalariedEmployee;
    }

    public void setAddLeadPDSalariedEmployee (AddLeadPDSalariedEmployee AddLeadPDSalariedEmployee)
    {
        this.AddLeadPDSalariedEmployee = AddLeadPDSalariedEmployee;
    }

    public ArrayList<AddLeadPDCustomerAssests> getAddLeadPDCustomerAssests ()
    {
        return AddLeadPDCustomerAssests;
    }

    public void setAddLeadPDCustomerAssests (ArrayList<AddLeadPDCustomerAssests> AddLeadPDCustomerAssests)
    {
        this.AddLeadPDCustomerAssests = AddLeadPDCustomerAssests;
    }

    public ArrayList<AddLeadPDPDCoApplicantBackground> getAddLeadPDPDCoApplicantBackground ()
    {
        return AddLeadPDPDCoApplicantBackground;
    }

    public void setAddLeadPDPDCoApplicantBackground (ArrayList<AddLeadPDPDCoApplicantBackground> AddLeadPDPDCoApplicantBackground)
    {
        this.AddLeadPDPDCoApplicantBackground = AddLeadPDPDCoApplicantBackground;
    }

    public ArrayList<AddLeadPDReferenceChecks> getAddLeadPDReferenceChecks ()
    {
        return AddLeadPDReferenceChecks;
    }

    public void setAddLeadPDReferenceChecks (ArrayList<AddLeadPDReferenceChecks> AddLeadPDReferenceChecks)
    {
        this.AddLeadPDReferenceChecks = AddLeadPDReferenceChecks;
    }

    public ArrayList<AddLeadPDChildernDetils> getAddLeadPDChildernDetils ()
    {
        return AddLeadPDChildernDetils;
    }

    public void setAddLeadPDChildernDetils (ArrayList<AddLeadPDChildernDetils> AddLeadPDChildernDetils)
    {
        this.AddLeadPDChildernDetils = AddLeadPDChildernDetils;
    }

    public AddLeadPDSelfEmployed getAddLeadPDSelfEmployed ()
    {
        return AddLeadPDSelfEmployed;
    }

    public void setAddLeadPDSelfEmployed (AddLeadPDSelfEmployed AddLeadPDSelfEmployed)
    {
        this.AddLeadPDSelfEmployed = AddLeadPDSelfEmployed;
    }

    @Override
    public String toString()
    {
        // StringBuilder.append(Object) writes null for unset fields, and each ArrayList prints as
        // [a, b] using its elements' own toString. The result therefore nests the ClassPojo
        // strings of every child entry, in an order that differs from the field order.
        return new StringBuilder("ClassPojo [AddLeadPDDependentDetails = ")
                .append(AddLeadPDDependentDetails)
                .append(", AddLeadPDSalariedEmployee = ")
                .append(AddLeadPDSalariedEmployee).append(", LeadId = ")
                .append(LeadId).append(", AddLeadPDCustomerAssests = ")
                .append(AddLeadPDCustomerAssests)
                .append(", AddLeadPDPDCoApplicantBackground = ")
                .append(AddLeadPDPDCoApplicantBackground)
                .append(", AddLeadPDSelfEmployed = ")
                .append(AddLeadPDSelfEmployed)
                .append(", AddLeadPDReferenceChecks = ")
                .append(AddLeadPDReferenceChecks)
                .append(", AddLeadPDChildernDetils = ")
                .append(AddLeadPDChildernDetils).append("]").toString();
    }

    // Nested class
    public static class AddLeadPDSalariedEmployee {
        /**
         * The nested class is static, so it is created as new
         * AddLeadPDJsonPojo.AddLeadPDSalariedEmployee() without an enclosing instance. It holds
         * employment and salary facts as strings, so salaries, joining date, experience and
         * employee strength are stored as given, with no parsing or validation.
         */
        public String NetSalary;

        public String CurrentJobStability;

        public String DateOfJoining;

        public String OfficeAddress;

        public String Constitution;

        public String EmployerContactNo;

        public String GrossSalary;

        public String SalaryMode;

        public String Designation;

        public String Remarks;

        public String EmployerName;

        public String TotalWorkingExperience;

        public String CompnayName;

        public String EmployeeStrength;

        /**
         * As in the outer class, each accessor pair only reads or writes its public field, so
         * direct field access and the accessors always see the same value.
         */
        public String getNetSalary ()
        {
            return NetSalary;
        }

        public void setNetSalary (String NetSalary)
        {
            this.NetSalary = NetSalary;
        }

        public String getCurrentJobStability ()
        {
            return CurrentJobStability;
        }

        public void setCurrentJobStability (String CurrentJobStability)
        {
            this.CurrentJobStability = CurrentJobStability;
        }

        public String getDateOfJoining ()
        {
            return DateOfJoining;
        }

        public void setDateOfJoining (String DateOfJoining)
        {
            this.DateOfJoining = DateOfJoining;
        }

        public String getOfficeAddress ()
        {
            return OfficeAddress;
        }

        public void setOfficeAddress (String OfficeAddress)
        {
            this.OfficeAddress = OfficeAddress;
        }

        public String getConstitution ()
        {
            return Constitution;
        }

        public void setConstitution (String Constitution)
        {
            this.Constitution = Constitution;
        }

        public String getEmployerContactNo ()
        {
            return EmployerContactNo;
        }

        public void setEmployerContactNo (String EmployerContactNo)
        {
            this.EmployerContactNo = EmployerContactNo;
        }

        public String getGrossSalary ()
        {
            return GrossSalary;
        }

        public void setGrossSalary (String GrossSalary)
        {
            this.GrossSalary = GrossSalary;
        }

        public String getSalaryMode ()
        {
            return SalaryMode;
        }

        public void setSalaryMode (String SalaryMode)
        {
            this.SalaryMode = SalaryMode;
        }

        public String getDesignation ()
        {
            return Designation;
        }

        public void setDesignation (String Designation)
        {
            this.Designation = Designation;
        }

        public String getRemarks ()
        {
            return Remarks;
        }

        public void setRemarks (String Remarks)
        {
            this.Remarks = Remarks;
        }

        public String getEmployerName ()
        {
            return EmployerName;
        }

        public void setEmployerName (String EmployerName)
        {
            this.EmployerName = EmployerName;
        }

        public String getTotalWorkingExperience ()
        {
            return TotalWorkingExperience;
        }

        public void setTotalWorkingExperience (String TotalWorkingExperience)
        {
            this.TotalWorkingExperience = TotalWorkingExperience;
        }

        public String getCompnayName ()
        {
            return CompnayName;
        }

        public void setCompnayName (String CompnayName)
        {
            this.CompnayName = CompnayName;
        }

        public String getEmployeeStrength ()
        {
            return EmployeeStrength;
        }

        public void setEmployeeStrength (String EmployeeStrength)
        {
            this.EmployeeStrength = EmployeeStrength;
        }

        @Override
        public String toString()
        {
            // Fields appear in an order unrelated to their declaration, starting with
            // CurrentJobStability, and CompnayName is printed as spelled.
            return new StringBuilder(
                    "ClassPojo [CurrentJobStability = ")
                    .append(CurrentJobStability).append(", CompnayName = ")
                    .append(CompnayName).append(", Constitution = ")
                    .append(Constitution).append(", TotalWorkingExperience = ")
                    .append(TotalWorkingExperience).append(", GrossSalary = ")
                    .append(GrossSalary).append(", OfficeAddress = ")
                    .append(OfficeAddress).append(", Remarks = ")
                    .append(Remarks).append(", EmployeeStrength = ")
                    .append(EmployeeStrength).append(", NetSalary = ")
                    .append(NetSalary).append(", EmployerName = ")
                    .append(EmployerName).append(", DateOfJoining = ")
                    .append(DateOfJoining).append(", SalaryMode = ")
                    .append(SalaryMode).append(", Designation = ")
                    .append(Designation).append(", EmployerContactNo = ")
                    .append(EmployerContactNo).append("]").toString();
        }
    }
}
