// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double X, double Y, double Z) {
        this.f_82479_ = X;
        this.f_82480_ = Y;
        this.f_82481_ = Z;
    }

    public double m_7096_() {
        return f_82479_;
    }

    public double m_7098_() {
        return f_82480_;
    }

    public double m_7094_() {
        return f_82481_;
    }

    public Vec3 m_82490_(double Factor) {
        return new Vec3(f_82479_ * Factor, f_82480_ * Factor, f_82481_ * Factor);
    }

    /** Turns about the x axis by Radians. */
    public Vec3 m_82496_(float Radians) {
        double Cos = Math.cos(Radians);
        double Sin = Math.sin(Radians);
        return new Vec3(f_82479_, f_82480_ * Cos + f_82481_ * Sin, f_82481_ * Cos - f_82480_ * Sin);
    }

    /** Turns about the y axis by Radians. */
    public Vec3 m_82524_(float Radians) {
        double Cos = Math.cos(Radians);
        double Sin = Math.sin(Radians);
        return new Vec3(f_82479_ * Cos + f_82481_ * Sin, f_82480_, f_82481_ * Cos - f_82479_ * Sin);
    }

    public Vec3 m_82520_(double X, double Y, double Z) {
        return new Vec3(f_82479_ + X, f_82480_ + Y, f_82481_ + Z);
    }

    public double distanceToSqr(double X, double Y, double Z) {
        return (f_82479_ - X) * (f_82479_ - X) + (f_82480_ - Y) * (f_82480_ - Y) + (f_82481_ - Z) * (f_82481_ - Z);
    }
}
