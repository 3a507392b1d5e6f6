/*
 * Pairs each resource kind with a fixed integer code: Articles is 1 and Meditation 2.
 */
package content;

public enum ResourceType {
    Articles(1), Meditation(2);

    private final int resourceType;

    private ResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getResourceType() {
        return resourceType;
    }
}
