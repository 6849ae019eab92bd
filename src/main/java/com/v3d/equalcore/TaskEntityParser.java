/*
 * Turns a Task's stored configuration text into a ServiceMarker by choosing a serializer from the
 * task's numeric identifier. Each serializer is created once with the parser and reused on every
 * call. Identifiers 1 to 6 and 8 to 16 are handled. Identifier 7, any other value, and a task with
 * no configuration content all yield null.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.Task;

public class TaskEntityParser {


    public final LogsTaskConfigSerializer parserForType2 =
            new LogsTaskConfigSerializer();

    public final ReverseGeocodingTaskSerializer parserForType4 =
            new ReverseGeocodingTaskSerializer();

    public final SpoolerTaskConfigSerializer parserForType1 =
            new SpoolerTaskConfigSerializer();

    public final ConfigurationUpdateTaskSerializer parserForType3 =
            new ConfigurationUpdateTaskSerializer();

    public final ScenarioDataSerializer parserForType5 =
            new ScenarioDataSerializer();

    protected final BootTaskConfigSerializer parserForType6 =
            new BootTaskConfigSerializer();

    public final HandsFreeTaskSerializer parserForType15 =
            new HandsFreeTaskSerializer();

    public final BatteryMonitoringTaskSerializer parserForType11 =
            new BatteryMonitoringTaskSerializer();

    public final AlarmConfigSerializer parserForType12 =
            new AlarmConfigSerializer();

    public final TbmDatTaskConfigSerializer parserForType13 =
            new TbmDatTaskConfigSerializer();

    /**
     * Some serializers are read through fromJson and others through deserialize, so a new case has
     * to call the method its serializer class offers.
     */
    protected final TaskConfigSerializer parserForType9 = new TaskConfigSerializer();

    protected final QuestionnaireTaskSerializer parserForType14 = new QuestionnaireTaskSerializer();

    public final MessageTaskConfigSerializer parserForType8 =
            new MessageTaskConfigSerializer();

    public final StatisticsTaskConfigSerializer parserForType10 =
            new StatisticsTaskConfigSerializer();

    public final WifiTaskSerializer parserForType16 =
            new WifiTaskSerializer();

    /**
     * Parse the {@link Task} to return a specific {@link ServiceMarker}.
     *
     * @param taskEntity the object object defining the {@link Task}
     * @return the {@link ServiceMarker} with the configuration parse
     */
    public ServiceMarker parseTaskEntity(Task taskEntity) {
        // A null configuration returns null before the identifier is examined, so callers cannot
        // tell a known type with no content from an unknown type.
        String configuration = taskEntity.getTaskEntityConfigurationContent();
        if (null != configuration) {
            // Identifier N uses parserForTypeN; the fields are not declared in number order.
            switch (taskEntity.getTaskEntityIdentifier()) {
                // For example, a task with identifier 4 and content goes to the reverse-geocoding
                // serializer through deserialize, and identifier 1 goes to the spooler serializer
                // through fromJson.
                case 1:
                    return parserForType1.fromJson(configuration);
                case 2:
                    return parserForType2.fromJson(configuration);
                case 3:
                    return parserForType3.fromJson(configuration);
                case 4:
                    return parserForType4.deserialize(configuration);
                case 5:
                    return parserForType5.deserialize(configuration);
                case 6:
                    return parserForType6.fromJson(configuration);
                case 8:
                    return parserForType8.deserialize(configuration);
                case 9:
                    return parserForType9.fromJson(configuration);
                case 10:
                    return parserForType10.deserialize(configuration);
                case 11:
                    return parserForType11.deserialize(configuration);
                case 12:
                    return parserForType12.deserialize(configuration);
                case 13:
                    return parserForType13.deserialize(configuration);
                case 14:
                    return parserForType14.fromJson(configuration);
                case 15:
                    return parserForType15.deserialize(configuration);
                case 16:
                    return parserForType16.deserialize(configuration);
                // Unknown identifiers, including 7, return null rather than throwing, so callers
                // must check the result.
                default:
                    return null;
            }
        }
        return null;
    }
}
