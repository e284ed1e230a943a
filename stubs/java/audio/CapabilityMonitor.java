/* Stand-in for the media engine's audio capabilities receiver target: keeps the latest capabilities. */
package audio;

public final class CapabilityMonitor {
    public Object attributes;
    public Object routedDevice;
    public Capabilities capabilities;

    public void update(Capabilities capabilities) {
        this.capabilities = capabilities;
    }
}
