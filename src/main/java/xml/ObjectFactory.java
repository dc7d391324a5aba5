/*
 * Tells JAXB how to create the objects of this package's XML model, and declares extra global
 * elements that wrap shared types. Each no-argument create method returns an empty instance. JAXB
 * then fills that instance while reading a document, or code fills it before writing one. The
 * methods annotated with @XmlElementDecl bind an element name to a type by wrapping a value in a
 * JAXBElement with one of the static QName constants. The only state is those final constants, so
 * the methods can be called in any order.
 */
package xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _L1Uptake_QNAME = new QName("", "L1-uptake");
    private static final QName _PrepatentPeriod_QNAME = new QName("", "prepatent.period");
    private static final QName _PctLifeExpectancyReduction_QNAME = new QName("", "pct-life-expectancy-reduction");
    /**
     * alt.skin.mf-density.per.worm and skin.mf-density.per.worm differ only by a prefix, yet they
     * map to different types (MMKinetics and FunctionalRelationship), so the two elements are not
     * interchangeable.
     */
    private static final QName _AltSkinMfDensityPerWorm_QNAME = new QName("", "alt.skin.mf-density.per.worm");
    private static final QName _Lifespan_QNAME = new QName("", "lifespan");
    private static final QName _Treshold_QNAME = new QName("", "treshold");
    private static final QName _SkinSnipVariability_QNAME = new QName("", "skin-snip.variability");
    private static final QName _SkinMfDensityPerWorm_QNAME = new QName("", "skin.mf-density.per.worm");
    private static final QName _SkinDispersal_QNAME = new QName("", "skin.dispersal");
    private static final QName _ImmunityIndex_QNAME = new QName("", "immunity.index");

    /**
     * JAXB needs the public no-argument constructor to instantiate the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain create method returns a new, empty instance with no fields set; JAXB calls these
     * when it meets the matching element and then fills the object from the document, and
     * application code can call them to build a document from scratch.
     */
    public AntiL3Immunity createAntiL3Immunity() {
        return new AntiL3Immunity();
    }

    public AntiWormImmunity createAntiWormImmunity() {
        return new AntiWormImmunity();
    }

    public AgeDependencyTable createAgeDependencyTable() {
        return new AgeDependencyTable();
    }

    public ContinuousDistribution createContinuousDistribution() {
        return new ContinuousDistribution();
    }

    public Simulation createSimulation() {
        return new Simulation();
    }

    public Surveillance createSurveillance() {
        return new Surveillance();
    }

    public PeriodicSurveys createPeriodicSurveys() {
        return new PeriodicSurveys();
    }

    public Ym createYm() {
        return new Ym();
    }

    public Intervalym createIntervalym() {
        return new Intervalym();
    }

    public ExtraSurveys createExtraSurveys() {
        return new ExtraSurveys();
    }

    public AgeTable createAgeTable() {
        return new AgeTable();
    }

    public PopulationTable createPopulationTable() {
        return new PopulationTable();
    }

    public Fertility createFertility() {
        return new Fertility();
    }

    public VectorControl createVectorControl() {
        return new VectorControl();
    }

    public Ymdelayeff createYmdelayeff() {
        return new Ymdelayeff();
    }

    public Mating createMating() {
        return new Mating();
    }

    public ExternalFoi createExternalFoi() {
        return new ExternalFoi();
    }

    public Start createStart() {
        return new Start();
    }

    public Demography createDemography() {
        return new Demography();
    }

    public TheReaper createTheReaper() {
        return new TheReaper();
    }

    public LifeTable createLifeTable() {
        return new LifeTable();
    }

    public Survival createSurvival() {
        return new Survival();
    }

    public FertilityTable createFertilityTable() {
        return new FertilityTable();
    }

    public WormsimInputfile createWormsimInputfile() {
        return new WormsimInputfile();
    }

    public Blindness createBlindness() {
        return new Blindness();
    }

    public ExposureAndContribution createExposureAndContribution() {
        return new ExposureAndContribution();
    }

    public EnvironmentDefinition createEnvironmentDefinition() {
        return new EnvironmentDefinition();
    }

    public Male createMale() {
        return new Male();
    }

    public FunctionalRelationship createFunctionalRelationship() {
        return new FunctionalRelationship();
    }

    public Female createFemale() {
        return new Female();
    }

    public ExposureInterventions createExposureInterventions() {
        return new ExposureInterventions();
    }

    public ContributionInterventions createContributionInterventions() {
        return new ContributionInterventions();
    }

    public Compliance createCompliance() {
        return new Compliance();
    }

    public AgeAndSexSpecificCompliance createAgeAndSexSpecificCompliance() {
        return new AgeAndSexSpecificCompliance();
    }

    /**
     * The nested Male and Female classes of AntiL3Immunity and AntiWormImmunity share simple names
     * with the top-level Male and Female, so their factory methods carry the outer class in the
     * name to stay distinct in one registry.
     */
    public AntiL3Immunity.Male createAntiL3ImmunityMale() {
        return new AntiL3Immunity.Male();
    }

    public AntiL3Immunity.Female createAntiL3ImmunityFemale() {
        return new AntiL3Immunity.Female();
    }

    public AntiWormImmunity.Male createAntiWormImmunityMale() {
        return new AntiWormImmunity.Male();
    }

    public AntiWormImmunity.Female createAntiWormImmunityFemale() {
        return new AntiWormImmunity.Female();
    }

    public Worm createWorm() {
        return new Worm();
    }

    public AgeDependentMfProduction createAgeDependentMfProduction() {
        return new AgeDependentMfProduction();
    }

    public MfProduction createMfProduction() {
        return new MfProduction();
    }

    public MMKinetics createMMKinetics() {
        return new MMKinetics();
    }

    public DiscreteDistribution createDiscreteDistribution() {
        return new DiscreteDistribution();
    }

    public Fly createFly() {
        return new Fly();
    }

    public MonthlyBitingRates createMonthlyBitingRates() {
        return new MonthlyBitingRates();
    }

    public Mbr createMbr() {
        return new Mbr();
    }

    public MassTreatments createMassTreatments() {
        return new MassTreatments();
    }

    public MassTreatment createMassTreatment() {
        return new MassTreatment();
    }

    public TreatmentRounds createTreatmentRounds() {
        return new TreatmentRounds();
    }

    public TreatmentRound createTreatmentRound() {
        return new TreatmentRound();
    }

    public TreatmentEffects createTreatmentEffects() {
        return new TreatmentEffects();
    }

    public InitialFoi createInitialFoi() {
        return new InitialFoi();
    }

    public AgeClass createAgeClass() {
        return new AgeClass();
    }

    public AgeGroup createAgeGroup() {
        return new AgeGroup();
    }

    /**
     * AgeDependency is nested in AgeDependencyTable, hence the qualified type and the combined
     * method name.
     */
    public AgeDependencyTable.AgeDependency createAgeDependencyTableAgeDependency() {
        return new AgeDependencyTable.AgeDependency();
    }

    /**
     * Each element-declaration method wraps the given value in a JAXBElement with its QName, the
     * declared type and a null scope, which JAXBElement treats as the global scope. Writing the
     * returned wrapper puts the value under the L1-uptake name rather than any name its class
     * would give it.
     */
    @XmlElementDecl(namespace = "", name = "L1-uptake")
    public JAXBElement<FunctionalRelationship> createL1Uptake(FunctionalRelationship value) {
        return new JAXBElement<FunctionalRelationship>(_L1Uptake_QNAME, FunctionalRelationship.class, null, value);
    }

    /**
     * prepatent.period, pct-life-expectancy-reduction, lifespan, treshold, skin.dispersal and
     * immunity.index all carry a ContinuousDistribution, so the QName inside the JAXBElement is
     * the only thing telling them apart; after reading, the wrapper's getName shows which of them
     * was found.
     */
    @XmlElementDecl(namespace = "", name = "prepatent.period")
    public JAXBElement<ContinuousDistribution> createPrepatentPeriod(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_PrepatentPeriod_QNAME, ContinuousDistribution.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "pct-life-expectancy-reduction")
    public JAXBElement<ContinuousDistribution> createPctLifeExpectancyReduction(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_PctLifeExpectancyReduction_QNAME, ContinuousDistribution.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "alt.skin.mf-density.per.worm")
    public JAXBElement<MMKinetics> createAltSkinMfDensityPerWorm(MMKinetics value) {
        return new JAXBElement<MMKinetics>(_AltSkinMfDensityPerWorm_QNAME, MMKinetics.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "lifespan")
    public JAXBElement<ContinuousDistribution> createLifespan(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_Lifespan_QNAME, ContinuousDistribution.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "treshold")
    public JAXBElement<ContinuousDistribution> createTreshold(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_Treshold_QNAME, ContinuousDistribution.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "skin-snip.variability")
    public JAXBElement<DiscreteDistribution> createSkinSnipVariability(DiscreteDistribution value) {
        return new JAXBElement<DiscreteDistribution>(_SkinSnipVariability_QNAME, DiscreteDistribution.class, null, value);
    }

    /**
     * Like createL1Uptake, this wraps a FunctionalRelationship; the two differ only in the QName
     * passed, which decides the element name written.
     */
    @XmlElementDecl(namespace = "", name = "skin.mf-density.per.worm")
    public JAXBElement<FunctionalRelationship> createSkinMfDensityPerWorm(FunctionalRelationship value) {
        return new JAXBElement<FunctionalRelationship>(_SkinMfDensityPerWorm_QNAME, FunctionalRelationship.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "skin.dispersal")
    public JAXBElement<ContinuousDistribution> createSkinDispersal(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_SkinDispersal_QNAME, ContinuousDistribution.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "immunity.index")
    public JAXBElement<ContinuousDistribution> createImmunityIndex(ContinuousDistribution value) {
        return new JAXBElement<ContinuousDistribution>(_ImmunityIndex_QNAME, ContinuousDistribution.class, null, value);
    }

}
