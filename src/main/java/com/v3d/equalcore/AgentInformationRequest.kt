package com.v3d.equalcore

import com.google.protobuf.DoubleValue
import com.google.protobuf.Int32Value
import com.google.protobuf.MessageLite
import com.google.protobuf.StringValue
import com.v3d.android.library.ticket.protobuf.ProtocolBufferWrapper
import com.v3d.equalcore.external.manager.information.Information
import com.v3d.equalcore.internal.services.information.InformationAPIErrorResponse
import com.v3d.equalcore.internal.services.information.InformationValue
import fr.v3d.model.proto.WebServiceResponse
import fr.v3d.model.proto.agent.InformationDouble
import fr.v3d.model.proto.agent.InformationInt
import fr.v3d.model.proto.agent.InformationString
import fr.v3d.model.proto.agent.UpdateInformation

/**
 * Builds the whole request payload at construction time; the encoded message is sent under the
 * "data" parameter.
 */
internal class AgentInformationRequest(values: List<InformationValue>, dqaId: String) : ApiRequest("/agent_information") {
    init {
        val updateInformation: MessageLite = buildUpdateInformation(values, dqaId)

        val encodedMessage: String? = encodeMessage(updateInformation)

        parameters.put("data", encodedMessage)
    }

    /**
     * A missing response or a response without an error both map to null, meaning no API error.
     */
    override fun parseError(response: WebServiceResponse?): InformationAPIErrorResponse? {
        if (response != null && response.hasError()) {
            return InformationAPIErrorResponse(response.error.code, response.error.message)
        } else {
            return null
        }
    }

    private fun buildUpdateInformation(values: List<InformationValue>, dqaId: String): MessageLite {

        // Seconds since epoch as an Int. The same value is used for the timestamp field and the
        // hash, so the two must stay together.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()

        val updateInformation =
            UpdateInformation.newBuilder()
                .setDqaId(dqaId)
                .setHash(ProtocolBufferWrapper.getValue(computeHash(dqaId, timestamp)))
                .setTimestamp(timestamp)

        // A value whose runtime type does not match its declared type is sent with an id and no
        // value, not dropped. For example, an INTEGER entry holding a Long is sent without a
        // value.
        val intInformation = values.filter { it.information.type == Information.Type.INTEGER }
            .map { information ->
                InformationInt.newBuilder().also { it ->
                    (information.getValue() as? Int)?.let { value -> it.setValue(Int32Value.of(value)) }
                    // The identifier is converted with toInt, so it must be numeric; a non-numeric
                    // identifier throws NumberFormatException and aborts the request.
                    it.setId(information.information.identifier.toInt())
                }.build()
            }

        val doubleInformation = values.filter { it.information.type == Information.Type.DOUBLE }
            .map { information ->
                InformationDouble.newBuilder().also { it ->
                    (information.getValue() as? Double)?.let { value -> it.setValue(DoubleValue.of(value)) }
                    it.setId(information.information.identifier.toInt())
                }.build()
            }

        val stringInformation = values.filter { it.information.type == Information.Type.STRING }
            .map { information ->
                InformationString.newBuilder().also {
                    it.setId(information.information.identifier.toInt())
                    (information.getValue() as? String)?.let { value -> it.setValue(StringValue.of(value)) }
                }.build()
            }

        // The builder's add methods mutate it in place, so the returned chain can be ignored.
        updateInformation
            .addAllInformationInt(intInformation)
            .addAllInformationDouble(doubleInformation)
            .addAllInformationString(stringInformation)

        return updateInformation.build()
    }
}
