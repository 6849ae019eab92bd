/*
 * Maps one row of the task table through ORMLite. A row holds a consumer name, a task name, a
 * priority, an entity identifier with its configuration content, a custom id and a foreign link to
 * a ScheduleCriteria row. With foreignAutoCreate, saving a task whose criteria still has id 0 also
 * inserts that criteria. With foreignAutoRefresh, reading a task also loads its full criteria.
 */
package com.v3d.equalcore.internal.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.Labeled;
import com.v3d.equalcore.internal.kernel.KernelMode;

@DatabaseTable(tableName = "task")
public class Task {



    /**
     * Column names shared with queries elsewhere; changing one renames the column in the schema.
     */
    public static final String TASK_ID = "task_id";
    public static final String TASK_ENTITY_IDENTIFIER = "task_entity_identifier";
    public static final String TASK_ENTITY_CONTENT = "task_entity_configuration_content";
    public static final String CONSUMER_CLASS = "consumer_class";
    public static final String PRIORITY = "priority";
    public static final String NAME = "name";
    public static final String SCHEDULE_CRITERIA = "schedule_criteria";
    public static final String CUSTOM_ID = "custom_id";

    @DatabaseField(generatedId = true, columnName = TASK_ID)
    private int mId;

    @DatabaseField(columnName = CONSUMER_CLASS)
    private String mConsumerClass;

    @DatabaseField(columnName = NAME)
    private String mName;

    /**
     * The task column holds only the criteria id; the other criteria fields live in the
     * schedule_criteria table.
     */
    @DatabaseField(canBeNull = false, columnName = SCHEDULE_CRITERIA, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @Nullable
    private ScheduleCriteria mScheduleCriteria;

    @DatabaseField(columnName = PRIORITY)
    private int mPriority = 0;

    /**
     * Stays 0 when the task is built from a Labeled consumer.
     */
    @DatabaseField(columnName = TASK_ENTITY_IDENTIFIER)
    private int mTaskEntityIdentifier = 0;

    @DatabaseField(columnName = TASK_ENTITY_CONTENT)
    private String mTaskEntityConfigurationContent;

    /**
     * Stays -1 until setCustomId is called.
     */
    @DatabaseField(columnName = CUSTOM_ID)
    private int mCustomId = -1;

    public Task() {
        // empty constructor for ORMLite
    }

    /**
     * Stores the constant's name(), so renaming a KernelMode constant changes what is saved and
     * compared.
     */
    public Task(int taskEntityIdentifier, KernelMode consumerClass, String name, String taskEntityConfigurationContent,
                @NonNull ScheduleCriteria scheduleCriteria) {
        mTaskEntityIdentifier = taskEntityIdentifier;
        mConsumerClass = consumerClass.name();
        mName = name;
        mTaskEntityConfigurationContent = taskEntityConfigurationContent;
        mScheduleCriteria = scheduleCriteria;
    }

    /**
     * The label is turned into text with String.valueOf; priority, entity identifier and
     * configuration content keep their defaults.
     */
    public Task(Labeled consumerClass, String name,
                @NonNull ScheduleCriteria scheduleCriteria) {
        super();
        mConsumerClass = String.valueOf(consumerClass.getLabel());
        mName = name;
        mScheduleCriteria = scheduleCriteria;
    }


    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getConsumerClass() {
        return mConsumerClass;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getTaskEntityIdentifier() {
        return mTaskEntityIdentifier;
    }

    @Nullable
    public String getTaskEntityConfigurationContent() {
        return mTaskEntityConfigurationContent;
    }

    /**
     * @see #mScheduleCriteria
     */
    @Nullable
    public ScheduleCriteria getScheduleBundle() {
        return mScheduleCriteria;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * @see #mCustomId
     */
    public int getCustomId() {
        return mCustomId;
    }

    public void setCustomId(int customId) {
        mCustomId = customId;
    }

    @Override
    public String toString() {
        // Includes the criteria's own toString, so its fields are printed inline.
        return "Task{" +
                "mId=" + mId +
                ", mConsumerClass='" + mConsumerClass + '\'' +
                ", mName='" + mName + '\'' +
                ", mCustomId=" + mCustomId +
                ", mScheduleCriteria=" + mScheduleCriteria +
                ", mPriority=" + mPriority +
                ", mTaskEntityIdentifier=" + mTaskEntityIdentifier +
                ", mTaskEntityConfigurationContent='" + mTaskEntityConfigurationContent + '\'' +
                '}';
    }
}
