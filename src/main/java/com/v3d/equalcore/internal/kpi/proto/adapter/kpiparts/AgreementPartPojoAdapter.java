/*
 * Converts agreement data (privacy and terms-and-conditions dates and versions) between
 * AgreementKpiPart and the Agreement protocol buffer message, in both directions. Dates are 32-bit
 * integers on the wire and Long in the part, so reading widens them and writing narrows them.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.AgreementKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Agreement;
import fr.v3d.model.proto.Int32Value;

public class AgreementPartPojoAdapter implements KpiPartProtoAdapter<AgreementKpiPart, Agreement> {
    @Override
    @NonNull
    public AgreementKpiPart generateKpiFromProtocolBuffer(@Nullable Agreement agreement) {
        // Every value starts null, and this part is returned as is when the message is null.
        AgreementKpiPart agreementKpiPart = new AgreementKpiPart(null,null,null,null);

        if(agreement != null) {
            Long privacyDate = ProtocolBufferWrapper.getLongValueFromInt32(agreement.privacy_date);
            Integer privacyVersion = ProtocolBufferWrapper.getValue(agreement.privacy_version);
            Long termsAndConditionsDate = ProtocolBufferWrapper.getLongValueFromInt32(agreement.terms_date);
            Integer termsAndConditionsVersion = ProtocolBufferWrapper.getValue(agreement.terms_version);
            agreementKpiPart = new AgreementKpiPart(privacyDate, privacyVersion, termsAndConditionsDate,termsAndConditionsVersion);
        }

        return agreementKpiPart;
    }

    @Nullable
    @Override
    public Agreement generateProtocolBufferFromKpi(@Nullable AgreementKpiPart agreementKpiPart) {
        Agreement agreement = null;
        if(agreementKpiPart != null) {
            Agreement.Builder proto = new Agreement.Builder();
            Int32Value privacyDate = null;
            Int32Value privacyVersion;
            Int32Value termsAndConditionsDate = null;
            Int32Value termsAndConditionsVersion;

            Long privacyDateValue = agreementKpiPart.getPrivacyDate();
            if (privacyDateValue != null) {
                // intValue() keeps only the low 32 bits, so a date outside the int range is
                // written as a different number.
                privacyDate = ProtocolBufferWrapper.getValue(Integer.valueOf(privacyDateValue.intValue()));
            }
            privacyVersion = ProtocolBufferWrapper.getValue(agreementKpiPart.getPrivacyVersion());

            Long termsAndConditionsDateValue = agreementKpiPart.getTermsAndConditionsDate();
            if (termsAndConditionsDateValue != null) {
                termsAndConditionsDate = ProtocolBufferWrapper.getValue(Integer.valueOf(termsAndConditionsDateValue.intValue()));
            }
            termsAndConditionsVersion = ProtocolBufferWrapper.getValue(agreementKpiPart.getTermsAndConditionsVersion());

            // Fields are set only when at least one date/version pair is complete. For example, if
            // the privacy date and version are present, all four setters run, including a partial
            // terms pair. If each side has a date but no version, the builder stays empty.
            if ((privacyDate != null && privacyVersion != null) || (termsAndConditionsDate != null && termsAndConditionsVersion != null) ){
                // The message built here is discarded; the builder keeps the values that were set,
                // and the build below produces the message that is returned.
                proto.privacy_date(privacyDate).privacy_version(privacyVersion).terms_date(termsAndConditionsDate).terms_version(termsAndConditionsVersion).build();
            }

            // Returns an Agreement with no fields set when neither pair was complete.
            agreement = proto.build();
        }

        return agreement;
    }
}
